/*
 * Resolves a wire enum number to its ValueProto.ValueFlags constant via ValueFlags.valueOf(int).
 */
package app.valmero.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public final class ValueFlagsMap implements Internal.EnumLiteMap {
	public ValueFlagsMap() {
	}

	@Override
	public final Internal.EnumLite findValueByNumber(int number) {
		return ValueProto.ValueFlags.valueOf(number);
	}
}
