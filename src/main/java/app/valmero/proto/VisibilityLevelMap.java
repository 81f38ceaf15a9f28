/*
 * Resolves a wire enum number to a ClassProto.Constructor2.Visibility.VisibilityLevel constant by
 * delegating to that nested enum's valueOf(int).
 */
package app.valmero.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public final class VisibilityLevelMap implements Internal.EnumLiteMap {
	public VisibilityLevelMap() {
	}

	@Override
	public final Internal.EnumLite findValueByNumber(int number) {
		return ClassProto.Constructor2.Visibility.VisibilityLevel.valueOf(number);
	}
}
