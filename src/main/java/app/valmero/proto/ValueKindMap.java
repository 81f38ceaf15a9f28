/*
 * Resolves a wire enum number to its ValueProto.ValueKind constant via ValueKind.valueOf(int).
 */
package app.valmero.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public final class ValueKindMap implements Internal.EnumLiteMap {
	public ValueKindMap() {
	}

	@Override
	public final Internal.EnumLite findValueByNumber(int number) {
		return ValueProto.ValueKind.valueOf(number);
	}
}
