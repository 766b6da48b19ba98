// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.function.Supplier;

/**
 * Each get reruns the supplier; Forge returns one stored instance.
 */
public record RegistryObject<T>(DeferredRegister<?> owner, Supplier<? extends T> supplier) {
    public T get() {
        if (!owner.registered) {
            throw new NullPointerException("Registry Object not present");
        }
        return supplier.get();
    }
}
