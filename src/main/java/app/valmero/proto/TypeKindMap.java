/*
 * Resolves a wire enum number to its TypeProto.TypeKind constant via TypeKind.valueOf(int).
 */
package app.valmero.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public final class TypeKindMap implements Internal.EnumLiteMap {
	public TypeKindMap() {
	}

	@Override
	public final Internal.EnumLite findValueByNumber(int number) {
		return TypeProto.TypeKind.valueOf(number);
	}
}
