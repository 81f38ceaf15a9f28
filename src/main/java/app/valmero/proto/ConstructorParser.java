/*
 * Parser that decodes a ClassProto.Constructor2 message by handing the coded input stream and the
 * extension registry straight to the message's constructor, which reads the fields.
 */
package app.valmero.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

public final class ConstructorParser extends AbstractParser {
    public ConstructorParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new ClassProto.Constructor2(input, extensionRegistry);
    }
}
