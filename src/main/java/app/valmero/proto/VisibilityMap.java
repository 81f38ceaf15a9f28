/*
 * Parses rather than maps: decodes a ClassProto.Constructor2.Visibility message by passing the
 * coded input stream and the extension registry to its constructor.
 */
package app.valmero.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

public final class VisibilityMap extends AbstractParser {
	public VisibilityMap() {
	}

	@Override
	public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
		return new ClassProto.Constructor2.Visibility(input, extensionRegistry);
	}
}
