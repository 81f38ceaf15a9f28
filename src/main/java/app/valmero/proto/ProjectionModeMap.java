/*
 * Resolves a wire enum number to a ProjectionProto.Projection.ProjectionMode constant through that
 * nested enum's valueOf(int) lookup.
 */
package app.valmero.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public final class ProjectionModeMap implements Internal.EnumLiteMap {
	public ProjectionModeMap() {
	}

	@Override
	public final Internal.EnumLite findValueByNumber(int number) {
		return ProjectionProto.Projection.ProjectionMode.valueOf(number);
	}
}
