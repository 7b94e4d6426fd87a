/*
 * Creates empty EnumSet or EnumMap instances for Gson from a parameterized type, and also builds
 * collection adapters registered with an ObjectReader. The variant field picks the behaviour of
 * both construct and create, but with different case labels. construct treats 2 as EnumSet and
 * anything else as EnumMap. create treats 0 specially and anything else, including 2, like 1.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements ObjectConstructor, TypeProvider {
    public final int variant;
    public final Type type;

    public EnumCollectionFactory(int variant, Type type) {
        this.variant = variant;
        this.type = type;
    }

    @Override
    public Object construct() {
        int variant = this.variant;
        Type type = this.type;
        Object result = null;
        switch (variant) {
            // The element type must be a plain Class: EnumSet<Day> yields Day.class and
            // EnumSet.noneOf(Day.class). A raw EnumSet or a wildcard argument goes to
            // ErrorUtils.fail, and null is returned if that call comes back.
            case 2:
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        result = EnumSet.noneOf((Class) elementType);
                    } else {
                        ErrorUtils.fail(type, "Invalid EnumSet type: ");
                    }
                } else {
                    ErrorUtils.fail(type, "Invalid EnumSet type: ");
                }
                return result;
            default:
                // Same check for EnumMap, where the first type argument is the key enum:
                // EnumMap<Day, String> gives new EnumMap<>(Day.class).
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        result = new EnumMap<>((Class) keyType);
                    } else {
                        ErrorUtils.fail(type, "Invalid EnumMap type: ");
                    }
                } else {
                    ErrorUtils.fail(type, "Invalid EnumMap type: ");
                }
                return result;
        }
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public Object create(ObjectReader reader) {
        // Each call builds a fresh CollectionAdapter and registers a callback for it before
        // returning it, so the reader holds a reference to the adapter it receives.
        switch (variant) {
            case 0:
                {
                    CollectionAdapter collection = new CollectionAdapter(reader);
                    reader.register(new CollectionCallback(collection, 0));
                    return collection;
                }
            default:
                {
                    CollectionAdapter collection = new CollectionAdapter(reader);
                    reader.register(new CollectionCallback(collection, 1));
                    return collection;
                }
        }
    }
}
