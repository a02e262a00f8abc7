/*
 * Decodes a nullable string leniently: under a JSON decoder, any JSON primitive (string, number or
 * boolean) becomes its text content, while JSON null or a non-primitive element such as an object
 * or array becomes null. Other decoders and all serialization go through the stock nullable string
 * serializer, whose descriptor this one reuses.
 */
package com.renmetix.newsapp.been.response;

import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.Intrinsics;
import unnamed.JsonDecoder;
import unnamed.JsonElement;
import unnamed.JsonNull;
import unnamed.JsonPrimitive;
import unnamed.KSerializer;
import unnamed.SerialDescriptor;
import unnamed.SerializerExtensions;
import unnamed.StringSerializer;

/**
 * 将 JSON null 或非字符串 Primitive 统一转为 Kotlin String?。
 */
public final class NullableStringFromPrimitiveSerializer implements KSerializer {

    public static final NullableStringFromPrimitiveSerializer INSTANCE = new NullableStringFromPrimitiveSerializer();

    private static final KSerializer delegate = SerializerExtensions.nullable(StringSerializer.INSTANCE);
    private static final SerialDescriptor descriptor = delegate.getDescriptor();

    private NullableStringFromPrimitiveSerializer() {
    }

    @Override
    public String deserialize(Decoder decoder) {
        decoder.getClass();

        // Non-JSON formats cannot produce a JsonElement, so they get the delegate's ordinary
        // nullable string decoding.
        if (!(decoder instanceof JsonDecoder)) {
            return (String) delegate.deserialize(decoder);
        }

        JsonElement element = ((JsonDecoder) decoder).decodeJsonElement();
        if (Intrinsics.areEqual(element, JsonNull.INSTANCE)) {
            return null;
        }
        if (element instanceof JsonPrimitive) {
            // The content is the raw text, so the number 42 comes back as "42".
            return ((JsonPrimitive) element).getContent();
        }
        return null;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, String value) {
        encoder.getClass();
        delegate.serialize(encoder, value);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (String) value);
    }
}
