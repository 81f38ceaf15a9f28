/*
 * Resolves a wire enum number to its ArgumentProto.ArgumentKind constant by delegating directly to
 * that enum's valueOf(int).
 */
package app.valmero.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public final class ArgumentKindMap implements Internal.EnumLiteMap {
	public ArgumentKindMap() {
	}

	@Override
	public final Internal.EnumLite findValueByNumber(int number) {
		return ArgumentProto.ArgumentKind.valueOf(number);
	}
}
