/*
 * Finds the ViewModel class named in a class's generic superclass by reflection, so a caller can
 * tell which AndroidViewModel subclass to create.
 */
package cn.com.elromex.newenergy.utils;

import android.arch.lifecycle.AndroidViewModel;

import cn.com.elromex.newenergy.viewmodel.menu.NoViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {

    /**
     * 获取泛型的Class对象
     * @param clazz
     * @param <T>
     * @return
     */
    public static  <T> Class<T> getViewModel(Object clazz) {
        // Only the direct superclass is checked; for class A extends Base<Binding, MyVM>, the
        // arguments are scanned in order and MyVM is the first one assignable to AndroidViewModel.
        Class<T> tClass= getGenericClass(clazz.getClass(), AndroidViewModel.class);
        // Null also means "no specific ViewModel": the bare base type and the NoViewModel marker
        // both count as none.
        if (tClass == null || tClass == AndroidViewModel.class || tClass == NoViewModel.class)
        {
            return null;
        }else {
           return tClass;
        }
    }



    private static <T> Class<T> getGenericClass(Class<?> clazz, Class<?> assignableSource) {
        Type type = clazz.getGenericSuperclass();
        if (type != null && type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            Type[] typeArguments = arguments;
            int length = arguments.length;

            for(int i = 0; i < length; ++i) {
                Type argument = typeArguments[i];
                Class<?> genericClass = (Class<?>)argument;
                if (assignableSource.isAssignableFrom(genericClass)) {
                    return (Class<T>) genericClass;
                }
            }

            // A parameterized superclass with no AndroidViewModel argument, as in Base<String>,
            // gives null.
            return null;
        } else {
            return null;
        }
    }
}
