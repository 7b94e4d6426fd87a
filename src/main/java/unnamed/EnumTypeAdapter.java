/*
 * One adapter class with three behaviours chosen by kind. Kind 0 reads and writes a map using two
 * kind-1 wrappers around the key and value adapters, and a constructor that supplies an empty map.
 * Kind 1 delegates reads and picks an adapter by runtime class when writing. Kind 2 converts enum
 * constants through three lookup tables that are filled once in its constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class EnumTypeAdapter extends ze3 {
    // 0: map adapter, 1: runtime-type wrapper, 2: enum adapter
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The map adapter keeps the wrapped key adapter in first, the wrapped value adapter in second,
     * and in third the constructor whose g() yields the map to fill.
     */
    public EnumTypeAdapter(lv factory, lx0 context, Type keyType, ze3 keyAdapter, Type valueType, ze3 valueAdapter, s02 constructor) {
        this.kind = 0;
        this.first = new EnumTypeAdapter(context, keyAdapter, keyType);
        this.second = new EnumTypeAdapter(context, valueAdapter, valueType);
        this.third = constructor;
    }

    /**
     * Example: constant RED annotated with value "red" and alternate "r" puts "r" and "red" in
     * first, its toString ("RED" by default) in second, and RED→"red" in third.
     */
    public EnumTypeAdapter(Class cls) {
        this.kind = 2;
        this.first = new HashMap();
        this.second = new HashMap();
        this.third = new HashMap();
        try {
            // Each field is read with a null receiver as a static value; an IllegalAccessException
            // becomes an AssertionError.
            for (Field field : AccessController.doPrivileged(new ef3(cls))) {
                Enum constant = (Enum) field.get(null);
                String name = constant.name();
                String toStringValue = constant.toString();
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                if (annotation != null) {
                    name = annotation.value();
                    for (String alternate : annotation.alternate()) {
                        ((Map) this.first).put(alternate, constant);
                    }
                }
                ((Map) this.first).put(name, constant);
                ((Map) this.second).put(toStringValue, constant);
                ((Map) this.third).put(constant, name);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public EnumTypeAdapter(lx0 context, ze3 delegate, Type type) {
        this.kind = 1;
        this.first = context;
        this.second = delegate;
        this.third = type;
    }

    @Override
    public Object a(bc1 reader) {
        Object result = null;
        switch (this.kind) {
            case 0 : {
                // Reads use the delegates inside the kind-1 wrappers, so runtime-type selection
                // applies only when writing.
                ze3 valueAdapter = (ze3) ((EnumTypeAdapter) this.second).second;
                ze3 keyAdapter = (ze3) ((EnumTypeAdapter) this.first).second;
                int token = reader.P();
                // For token 9 the reader consumes it with L() and null is returned without
                // building a map.
                if (token == 9) {
                    reader.L();
                } else {
                    // Each call gets a fresh map from the constructor.
                    Map map = (Map) ((s02) this.third).g();
                    // Token 1 form: an outer b()/k() group in which every entry is its own nested
                    // group holding a key and then a value.
                    if (token == 1) {
                        reader.b();
                        while (reader.r()) {
                            reader.b();
                            Object key = keyAdapter.a(reader);
                            // put returning non-null means the key was already present; a key
                            // first stored with a null value is not detected here.
                            if (map.put(key, valueAdapter.a(reader)) != null) {
                                throw new xb1("duplicate key: " + key);
                            }
                            reader.k();
                        }
                        reader.k();
                    } else {
                        // Other form: a d()/l() group where keys arrive as names.
                        reader.d();
                        while (reader.r()) {
                            // Turn the pending name token into a value token so the key adapter can read it.
                            int peeked = reader.p;
                            // A peeked value of 0 means nothing is buffered, so i() computes the
                            // next token first.
                            if (peeked == 0) {
                                peeked = reader.i();
                            }
                            if (peeked == 13) {
                                reader.p = 9;
                            } else if (peeked == 12) {
                                reader.p = 8;
                            } else {
                                // Any other peeked value is reported through wo0.j and the method
                                // returns null, discarding entries read so far.
                                if (peeked != 14) {
                                    wo0.j("Expected a name but was ", qf2.A(reader.P()), reader.t());
                                    return result;
                                }
                                reader.p = 10;
                            }
                            Object key = keyAdapter.a(reader);
                            if (map.put(key, valueAdapter.a(reader)) != null) {
                                throw new xb1("duplicate key: " + key);
                            }
                        }
                        reader.l();
                    }
                    // The map becomes the result only after every entry has been read.
                    result = map;
                }
                return result;
            }
            case 1 :
                return ((ze3) this.second).a(reader);
            default : {
                if (reader.P() == 9) {
                    reader.L();
                    return result;
                }
                // Serialized names and alternates are checked first, then toString values; an
                // unmatched string yields null.
                String name = reader.N();
                Enum constant = (Enum) ((Map) this.first).get(name);
                return constant == null ? (Enum) ((Map) this.second).get(name) : constant;
            }
        }
    }

    @Override
    public void b(cc1 writer, Object obj) {
        switch (this.kind) {
            case 0 :
                Map map = (Map) obj;
                EnumTypeAdapter valueAdapter = (EnumTypeAdapter) this.second;
                // A null map is written with writer.r() instead of an object.
                if (map == null) {
                    writer.r();
                    return;
                }
                writer.f();
                // Keys are written as names via String.valueOf, so a null key becomes "null";
                // values go through the kind-1 wrapper.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    writer.o(String.valueOf(entry.getKey()));
                    valueAdapter.b(writer, entry.getValue());
                }
                writer.l();
                return;
            case 1 :
                ze3 adapter = (ze3) this.second;
                Type type = (Type) this.third;
                Type runtimeType;
                // Example: declared type Object with an Integer value gives Integer.class, and a
                // different adapter is then looked up through the context.
                if (obj != null && (type instanceof Class || type instanceof TypeVariable)) {
                    runtimeType = obj.getClass();
                } else {
                    runtimeType = type;
                }
                if (runtimeType != type) {
                    ze3 runtimeAdapter = ((lx0) this.first).d(new jf3(runtimeType));
                    // A zl2 runtime adapter replaces the declared one only when the declared
                    // adapter, after unwrapping kx0 links, is also a zl2; any other runtime
                    // adapter always replaces it.
                    if (runtimeAdapter instanceof zl2) {
                        // Unwrap pending adapters to see whether the declared adapter is reflective too.
                        ze3 current;
                        ze3 next;
                        // A null link reports through yp.n and returns without writing; a link to
                        // itself ends the walk.
                        for (current = adapter; current instanceof kx0; current = next) {
                            next = ((kx0) current).a;
                            if (next == null) {
                                yp.n("Adapter for type with cyclic dependency has been used before dependency has been resolved");
                                return;
                            }
                            if (next == current) {
                                break;
                            }
                        }
                        if (current instanceof zl2) {
                            adapter = runtimeAdapter;
                        }
                    } else {
                        adapter = runtimeAdapter;
                    }
                }
                adapter.b(writer, obj);
                return;
            default :
                Enum constant = (Enum) obj;
                // Writes the serialized name from third, for example RED gives "red"; a null
                // constant is passed to B as null.
                writer.B(constant == null ? null : (String) ((Map) this.third).get(constant));
                return;
        }
    }
}
