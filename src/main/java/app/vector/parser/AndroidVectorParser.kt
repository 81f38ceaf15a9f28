/*
 * Wraps an XML resource parser so that attribute reads for vector resources go through
 * TypedArrayHelper with that parser. Every TypedArray these methods touch ORs its
 * changingConfigurations into one running mask. Callers obtain an array with obtainAttributes and
 * then read values from it; afterwards, configurations holds every configuration bit any of those
 * arrays depends on.
 */
package app.vector.parser

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import graphics.ComplexColor
import graphics.TypedArrayHelper
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(
  parser: XmlResourceParser
) {

  val xmlParser: XmlPullParser = parser

  /**
   * Starts at 0 and only gains bits; for example, arrays with masks 0x1 and 0x4 leave 0x5.
   */
  var configurations: Int = 0

  fun loadComplexValue(
    array: TypedArray,
    theme: Resources.Theme?,
    name: String,
    index: Int
  ): ComplexColor {
    val complex = TypedArrayHelper.getNamedComplexColor(array, xmlParser, theme, name, index)
    this.addChangingConfigurations(array.changingConfigurations)
    return complex
  }

  fun getFloatAttribute(
    array: TypedArray,
    name: String,
    index: Int,
    defaultValue: Float
  ): Float {
    val value = TypedArrayHelper.getNamedFloat(array, xmlParser, name, index, defaultValue)
    this.addChangingConfigurations(array.changingConfigurations)
    return value
  }

  fun getIntAttribute(
    array: TypedArray,
    name: String,
    index: Int,
    defaultValue: Int
  ): Int {
    val value = TypedArrayHelper.getNamedInt(array, xmlParser, name, index, defaultValue)
    this.addChangingConfigurations(array.changingConfigurations)
    return value
  }

  fun getStringAttribute(
    array: TypedArray,
    index: Int
  ): String? {
    // Unlike the named getters, this reads by index only and does not consult the XML parser.
    val value = array.getString(index)
    this.addChangingConfigurations(array.changingConfigurations)
    return value
  }

  fun obtainAttributes(
    resources: Resources,
    theme: Resources.Theme?,
    attributeSet: AttributeSet,
    attrs: IntArray
  ): TypedArray {
    val array: TypedArray = TypedArrayHelper.obtainAttributes(resources, theme, attributeSet, attrs)
    this.addChangingConfigurations(array.changingConfigurations)
    return array
  }

  /**
   * Equality and hashCode also depend on the mask, so two wrappers of the same parser stop being
   * equal once they have read arrays with different configuration bits.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AndroidVectorParser) {
      return false
    }
    return this.xmlParser == other.xmlParser && this.configurations == other.configurations
  }

  fun addChangingConfigurations(additionalChanges: Int) {
    this.configurations = this.configurations or additionalChanges
  }

  override fun hashCode(): Int {
    return this.xmlParser.hashCode() * 31 + this.configurations
  }

  override fun toString(): String {
    return "AndroidVectorParser(xmlParser=$xmlParser, config=$configurations)"
  }
}
