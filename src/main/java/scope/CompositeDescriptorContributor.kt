/*
 * Combines DescriptorContributor delegates into one. Each name query concatenates the delegates'
 * results in list order into a new list. Each generate call passes the same list or result holder
 * to every delegate in turn, so they all add to shared output.
 */
package scope

import cg.Name
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.g_2
import te.ResultHolder
import tf.Descriptor

class CompositeDescriptorContributor : DescriptorContributor {
    /**
     * List order sets the order of the combined names; duplicates across delegates are kept.
     */
    val delegates: List<DescriptorContributor> = emptyList()

    /**
     * Returns a fresh ArrayList on each call, so callers may modify it.
     */
    override fun getNames(context: g_2, thisDescriptor: e_2): ArrayList<Any?> {
        return ArrayList<Any?>().apply {
            delegates.forEach { addAll(it.getNames(context, thisDescriptor)) }
        }
    }

    override fun generateByName(context: g_2, thisDescriptor: e_2, name: Name, list: ArrayList<Any?>) {
        delegates.forEach { it.generateByName(context, thisDescriptor, name, list) }
    }

    override fun getDescriptorNames(context: g_2, thisDescriptor: Descriptor): ArrayList<Any?> {
        return ArrayList<Any?>().apply {
            delegates.forEach { addAll(it.getDescriptorNames(context, thisDescriptor)) }
        }
    }

    override fun getExtraNames(context: g_2, thisDescriptor: e_2): ArrayList<Any?> {
        return ArrayList<Any?>().apply {
            delegates.forEach {
                addAll(it.getExtraNames(context, thisDescriptor))
            }
        }
    }

    override fun generateAll(context: g_2, thisDescriptor: e_2, list: ArrayList<Any?>) {
        delegates.forEach { it.generateAll(context, thisDescriptor, list) }
    }

    override fun generateByDescriptorName(context: g_2, thisDescriptor: Descriptor, name: Name, list: ArrayList<Any?>) {
        delegates.forEach { it.generateByDescriptorName(context, thisDescriptor, name, list) }
    }

    override fun generateInto(context: g_2, thisDescriptor: e_2, name: Name, result: ResultHolder) {
        delegates.forEach { it.generateInto(context, thisDescriptor, name, result) }
    }
}
