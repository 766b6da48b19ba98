// Working replacement for DataFixerUpper: a value to plain data and back.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public record Codec<A>(Function<A, Object> encode, Function<Object, A> decode) {
    // The field still needs its getter, which forGetter gives.
    public RecordCodecBuilder<Object, A> fieldOf(String name) {
        return new RecordCodecBuilder<>(name, this, null);
    }
}
