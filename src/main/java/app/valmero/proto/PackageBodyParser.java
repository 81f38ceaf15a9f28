/*
 * Parser that decodes a PackageProto.PackageBody message by handing the coded input stream and the
 * extension registry straight to the message's constructor, which reads the fields.
 */
package app.valmero.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

public final class PackageBodyParser extends AbstractParser {
    public PackageBodyParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new PackageProto.PackageBody(input, extensionRegistry);
    }
}
