package fi.melrivia.areena.util

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

fun <T : Any> argument(): ReadWriteProperty<Fragment, T> = FragmentArgumentDelegate()
/**
 * Same as argument(), but the property type is nullable.
 */
fun <T : Any> argumentNullable(): ReadWriteProperty<Fragment, T?> = FragmentNullableArgumentDelegate()
