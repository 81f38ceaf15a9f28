/*
 * Adapts a vararg call to a three-argument contribute call, throwing IllegalArgumentException for
 * any other count and casting the contributor and the result to the types it expects.
 */
package app.functional

import androidx.media3.exoplayer.k0_2
import cf.AreenaDescriptorContributor
import fi.melrivia.areena.model.AppConfig

class ConfigFunction3(val descriptorContributor: k0_2): VarargFunction<Any?>
{
    override fun call(vararg args: Any?): Any?
    {
        if (args.size != 3)
        {
            throw IllegalArgumentException("Func3 expecting 3 arguments.")
        }
        val contributor = (descriptorContributor.e as AreenaDescriptorContributor)
        return contributor.contribute(args[0], args[1], args[2]) as AppConfig?
    }
}
