package metadata.visit

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.c0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2

// Sets the flag when b() is called with the class id c0_2.b.
class TypeFlagVisitor(val flag: Ref.BooleanRef) : s_2.c_2 {
    override fun a() {}

    override fun b(
        classId: cg.b_2,
        typeRef: qf.b_2
    ): s_2.a_2? {
        if (classId == c0_2.b) {
            flag.element = true
        }

        // No nested visitor is returned for any id, matching or not.
        return null
    }
}
