// Working replacement for DataFixerUpper, in the one-field form: {name: value}. An empty builder is the instance.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<RecordCodecBuilder<O, ?>, Codec<O>> builder) {
        return builder.apply(new RecordCodecBuilder<>(null, null, null));
    }

    public <P> RecordCodecBuilder<P, F> forGetter(Function<P, F> getter) {
        return new RecordCodecBuilder<>(name, codec, getter);
    }

    /**
     * Hands back its single field; DataFixerUpper's group instead collects fields into a product.
     */
    public <G> RecordCodecBuilder<O, G> group(RecordCodecBuilder<O, G> field) {
        return field;
    }

    public Codec<O> apply(RecordCodecBuilder<O, ?> instance, Function<F, O> constructor) {
        return new Codec<>(value -> Map.of(name, codec.encode().apply(getter.apply(value))),
            data -> constructor.apply(codec.decode().apply(((Map<?, ?>) data).get(name))));
    }
}
