/*
 * Base for converters from cloud models to module models. Subclasses implement convert, and
 * convertList applies it item by item. getConverter hands out one shared instance per converter
 * class, created by reflection on first use and cached in a concurrent map.
 */
package cn.aldevia.ipc.player.second.network.converter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Converts a cloud model into the module's model. getConverter keeps one instance per class.
 */
public abstract class EntityConverter<S, T> {

    private static final Map<Class<?>, EntityConverter<?, ?>> CONVERTERS = new ConcurrentHashMap<>();

    public abstract T convert(S source);

    public List<T> convertList(List<S> sources) {
        List<T> result = new ArrayList<>();
        // Null input gives an empty list rather than null, so callers can use the result directly.
        if (sources != null) {
            for (S source : sources) {
                result.add(convert(source));
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <C extends EntityConverter<?, ?>> C getConverter(Class<C> type) {
        return (C) CONVERTERS.computeIfAbsent(type, key -> {
            try {
                // Needs an accessible no-argument constructor. Otherwise the lookup fails with
                // IllegalArgumentException and nothing is cached for that class, so a later call
                // tries again.
                return (EntityConverter<?, ?>) key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No converter " + key.getName(), e);
            }
        });
    }
}
