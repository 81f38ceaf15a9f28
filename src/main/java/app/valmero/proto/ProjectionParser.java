/*
 * Parser that decodes a ProjectionProto.Projection message by passing the coded input stream to
 * its constructor; the extension registry argument is not passed on.
 */
package app.valmero.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

public final class ProjectionParser extends AbstractParser {
    public ProjectionParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new ProjectionProto.Projection(input);
    }
}
