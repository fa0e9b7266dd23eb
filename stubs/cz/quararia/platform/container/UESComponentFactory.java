// Stand-in for the platform's container module: creates components and injects their fields.
package cz.quararia.platform.container;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Hands out one instance of each component class for the whole program.
 */
public final class UESComponentFactory {

  private static final Map<Class<?>, Object> COMPONENTS = new HashMap<>();

  private UESComponentFactory() {
  }

  /**
   * Returns the instance of the class, creating it on the first call with its no-argument
   * constructor and filling its fields annotated with {@link Inject} with their components.
   *
   * @param aType the component class.
   * @return the one instance of that class.
   */
  public static synchronized <T> T getComponent(Class<T> aType) {
    Object component = COMPONENTS.get(aType);

    if (component == null) {
      try {
        Constructor<T> constructor = aType.getDeclaredConstructor();
        constructor.setAccessible(true);
        component = constructor.newInstance();

        for (Field field : aType.getDeclaredFields()) {
          if (field.isAnnotationPresent(Inject.class)) {
            field.setAccessible(true);
            field.set(component, getComponent(field.getType()));
          }
        }
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create component " + aType.getName(), e);
      }
      COMPONENTS.put(aType, component);
    }

    return aType.cast(component);
  }
}
