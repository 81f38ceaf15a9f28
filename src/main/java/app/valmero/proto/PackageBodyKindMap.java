/*
 * Resolves a wire enum number to a PackageProto.PackageBody.PackageBodyKind constant through that
 * nested enum's valueOf(int).
 */
package app.valmero.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public final class PackageBodyKindMap implements Internal.EnumLiteMap {
	public PackageBodyKindMap() {
	}

	@Override
	public final Internal.EnumLite findValueByNumber(int number) {
		return PackageProto.PackageBody.PackageBodyKind.valueOf(number);
	}
}
