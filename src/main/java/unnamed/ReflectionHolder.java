/*
 * Chooses a reflection factory once, at class load. It uses ReflectionFactoryImpl if that class
 * can be loaded, instantiated and cast, and a plain ul2 otherwise. createKotlinClass only
 * null-checks the factory before wrapping the class.
 */
package unnamed;

public abstract class ReflectionHolder {
    public static final ul2 factory;

    public static KotlinClass createKotlinClass(Class clazz) {
        factory.getClass();
        return new KotlinClass(clazz);
    }

    static {
        ul2 reflectionFactory = null;
        try {
            reflectionFactory = (ul2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException ignored) {
            /* ignored */
        } catch (ClassNotFoundException ignored) {
            /* ignored */
        } catch (InstantiationException ignored) {
            /* ignored */
        } catch (IllegalAccessException ignored) {
            /* ignored */
        }
        // Any of the four caught failures leaves the reference null, so the fallback is used.
        if (reflectionFactory == null) {
            reflectionFactory = new ul2();
        }
        factory = reflectionFactory;
    }
}
