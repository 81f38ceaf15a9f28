/*
 * Abstract base passing owner, name, signature and flags unchanged to w_2.
 */
package kotlin.jvm.internal

abstract class o_2(owner: Class<*>, name: String, signature: String?, flags: Int) : w_2(
        b_2.a_2.c, owner, name, signature, flags
), jf.h_2<Any?>
