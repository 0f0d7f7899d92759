/*
 * Stores and loads objects in SQLite through reflection. The cf annotation on a class names its
 * table, and each field's cg annotation gives a column name and a type code from 1 to 7 that picks
 * the Cursor getter or ContentValues put. Each delete, update, insert or query locks on the config
 * object c and opens a handle into the shared field b. It then closes b in finally and sets it to
 * null, so the next call reopens it. Writes get their handle from b(boolean), which swaps a
 * read-only handle for a writable one; reads use a(boolean).
 */
package com.amap.api.services.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ce {
    /**
     * Holds one cd instance per subclass, shared by all callers of the static a(Class); here only
     * that synchronized method touches it.
     */
    private static Map<Class<? extends cd>, cd> d = new HashMap<Class<? extends cd>, cd>();
    /**
     * Stays null if the constructor's try fails. The handle getters then catch the resulting
     * NullPointerException and return null, so writes do nothing and queries return empty lists.
     */
    private ch a = null;
    /**
     * The single open handle, shared by all methods of this instance; it is only set and cleared
     * while the lock on c is held.
     */
    private SQLiteDatabase b = null;
    /**
     * The config passed at construction, which is also the lock for every read and write, so ce
     * objects built with the same config instance exclude each other.
     */
    private cd c;

    /**
     * Returns the shared configuration instance of the given class, creating it on first use.
     */
    public static synchronized cd a(
            Class<? extends cd> cls) throws IllegalAccessException,
            InstantiationException {
        // The check and the put both run under the class lock, so concurrent first calls create
        // only one instance. newInstance needs an accessible no-argument constructor, and its
        // exceptions reach the caller.
        if (d.get(cls) == null) {
            cd instance = cls.newInstance();
            d.put(cls, instance);
        }
        return d.get(cls);
    }

    public ce(Context context, cd config) {
        try {
            a = new ch(context.getApplicationContext(),
                    config.a(), null, config.b(),
                    config);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.c = config;
    }

    /**
     * 通过hashmap构造where语句
     */
    public static String a(Map<String, String> map) {
        // A null map and an empty map both give an empty string. Example: {id=7, name=O'Neil}
        // gives id = '7' and name = 'O''Neil', with the pairs in the map's key iteration order. A
        // null value becomes the text 'null'.
        if (map == null) {
            return "";
        }

        StringBuilder whereClause = new StringBuilder();
        boolean isFirst = true;
        for (String key : map.keySet()) {
            // single quotes in values are doubled so they stay inside the literal
            String value = String.valueOf(map.get(key)).replace("'", "''");
            if (isFirst) {
                whereClause.append(key);
                whereClause.append(" = '").append(value).append("'");
                isFirst = false;
            } else {
                whereClause.append(" and ").append(key);
                whereClause.append(" = '").append(value).append("'");
            }
        }

        return whereClause.toString();
    }

    /**
     * 删除
     */
    public <T> void a(String whereClause, Class<T> cls) {
        // The lock is taken first so no other caller on c can open or close b mid-call; a class
        // without a table name is silently ignored.
        synchronized (c) {
            cf table = b(cls);
            String name = a(table);
            if(TextUtils.isEmpty(name)){
                return;
            }
            b = b(false);
            if (b == null) {
                return;
            }
            try {
                // No bind arguments are passed, so whereClause must be complete SQL, such as the
                // output of a(Map); a null whereClause deletes every row.
                b.delete(name, whereClause, null);
            } catch (Throwable e) {
                bx.a(e, "dbs", "dld");
            } finally {
                if (b != null) {
                    b.close();
                    b = null;
                }
            }
        }
    }


    public <T> void a(String selector, Object value) {
        a(selector, value, false);
    }

    /**
     * Updates the rows matching the selector with the annotated fields of the value.
     */
    public <T> void a(String selector, Object value, boolean isOuter) {
        synchronized (c) {
            if (null == value) {
                return;
            }

            cf table = b(value.getClass());
            String name = a(table);
            if(TextUtils.isEmpty(name)){
                return;
            }

            ContentValues cv = a(value, table);
            if (null == cv) {
                return;
            }

            b = b(isOuter);
            if (b == null) {
                return;
            }
            try {
                // Every annotated field is written, so fields still at their default values
                // overwrite the stored columns; no bind arguments are used with the selector.
                b.update(name, cv, selector, null);
            } catch (Throwable e) {
                if (!isOuter) {
                    bx.a(e, "dbs", "udd");
                } else {
                    e.printStackTrace();
                }
            } finally {
                if (b != null) {
                    b.close();
                    b = null;
                }
            }
        }
    }

    /**
     * Updates the value if a row matches the where clause, otherwise inserts it.
     */
    public void a(Object value, String whereClause) {

        synchronized (c) {
            // The lock on c is reentrant, so it stays held across this lookup and the write below,
            // and no other caller using the same lock can insert between them. A null whereClause
            // finds nothing and leads to an insert.
            List<? extends Object> cacheValues = b(whereClause, value.getClass());
            if (cacheValues == null || cacheValues.size() == 0) {
                a(value);
            } else {
                // This call resolves to the update overload a(String, Object), not to the insert,
                // because the first argument is a String.
                a(whereClause, value);
            }
        }

    }

    public <T> void a(T value) {
        a(value, false);
    }

    /**
     * Inserts the value into its table.
     */
    public <T> void a(T value, boolean isOuter) {
        synchronized (c) {
            b = b(isOuter);
            if (b == null) {
                return;
            }
            try {
                a(b, value);
            } catch (Throwable e) {
                bx.a(e, "dbs", "itd");
            } finally {
                if (b != null) {
                    b.close();
                    b = null;
                }
            }
        }
    }

    private <T> void a(SQLiteDatabase db, T value) {
        cf table = b(value.getClass());
        String name = a(table);
        if(TextUtils.isEmpty(name)){
            return;
        }

        if (value == null || db == null) {
            return;
        }

        ContentValues cv = a(value, table);
        if (null == cv) {
            return;
        }
        db.insert(name, null, cv);
    }

    public <T> List<T> b(String selector, Class<T> cls) {
        return a(selector, cls, false);
    }

    /**
     * Reads all rows matching the selector as instances of the given class.
     */
    public <T> List<T> a(String selector, Class<T> cls, boolean isOuter) {
        synchronized (c) {
            // The list is never null: failures and empty input give an empty or partly filled
            // list.
            List<T> list = new ArrayList<T>();
            cf table = b(cls);
            String name = a(table);
            // This local Cursor shadows the config field c; the synchronized block above has
            // already locked the field.
            Cursor c = null;

            if (b == null) {
                b = a(isOuter);
            }
            // A null selector returns an empty list rather than querying every row.
            if(b == null || TextUtils.isEmpty(name) || selector == null){
                return list;
            }
            try {
                c = b.query(name, null, selector, null, null, null, null);
                if (null != c) {
                    while (c.moveToNext()) {
                        T instance = a(c, cls, table);
                        list.add(instance);
                    }
                }
            } catch (Throwable e) {
                // With isOuter set, errors are dropped silently and the rows read so far are still
                // returned.
                if (!isOuter) {
                    bx.a(e, "dbs", "sld");
                }
            } finally {
                // The cursor is closed before the database, each in its own try, so one failing
                // close does not skip the other.
                if (null != c) {
                    try {
                        c.close();
                    } catch (Throwable e) {
                        if (!isOuter) {
                            bx.a(e, "dbs", "sld");
                        }
                    }
                }
                try {
                    if (b != null) {
                        b.close();
                        b = null;
                    }
                } catch (Throwable e) {
                    if (!isOuter) {
                        bx.a(e, "dbs", "sld");
                    }
                }

            }
            return list;
        }
    }

    /**
     * Builds an instance of the class from the current cursor row.
     */
    private <T> T a(Cursor cursor, Class<T> cls, cf table)
            throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        // table.b() decides whether the fields come from the superclass; the no-argument
        // constructor may be private because it is made accessible.
        Field[] fields = a(cls, table.b());
        Constructor<T> con = cls.getDeclaredConstructor();
        con.setAccessible(true);
        T result = con.newInstance();

        for (Field field : fields) {
            field.setAccessible(true);

            Annotation annotation = field.getAnnotation(cg.class);
            if (null == annotation) {
                continue;
            }
            cg column = (cg) annotation;

            int type = column.b();
            int columnIndex = cursor.getColumnIndex(column.a());

            // Type codes are 1 short, 2 int, 3 float, 4 double, 5 long, 6 String and 7 byte array;
            // any other code leaves the field untouched. field.set rejects a value the field type
            // cannot take, and that exception stops reading of all further rows.
            switch (type) {
                case 1:
                    short s = cursor.getShort(columnIndex);
                    field.set(result, s);
                    break;
                case 2:
                    int i = cursor.getInt(columnIndex);
                    field.set(result, i);
                    break;
                case 3:
                    float f = cursor.getFloat(columnIndex);
                    field.set(result, f);
                    break;
                case 4:
                    double d = cursor.getDouble(columnIndex);
                    field.set(result, d);
                    break;

                case 5:
                    long l = cursor.getLong(columnIndex);
                    field.set(result, l);
                    break;

                case 6:
                    String str = cursor.getString(columnIndex);
                    field.set(result, str);
                    break;

                case 7:
                    byte[] temp = cursor.getBlob(columnIndex);
                    field.set(result, temp);
                    break;

                default:
                    break;
            }
        }

        return result;
    }

    /**
     * Uses the same type codes as reading. The primitive getters only widen: getInt on a short
     * field works, but getShort on an int field throws an IllegalArgumentException that is not
     * caught here. A String or byte array code on any other field type throws a
     * ClassCastException.
     */
    private void a(Object value, Field field, ContentValues cv) {
        Annotation annotation = field.getAnnotation(cg.class);
        if (null == annotation) {
            return;
        }
        cg column = (cg) annotation;

        int type = column.b();
        try {
            switch (type) {
                case 1:
                    short s = field.getShort(value);
                    cv.put(column.a(), s);
                    break;
                case 2:
                    int i = field.getInt(value);
                    cv.put(column.a(), i);
                    break;
                case 3:
                    float f = field.getFloat(value);
                    cv.put(column.a(), f);
                    break;
                case 4:
                    double d = field.getDouble(value);
                    cv.put(column.a(), d);
                    break;

                case 5:
                    long l = field.getLong(value);
                    cv.put(column.a(), l);
                    break;

                case 6:
                    String str = (String) field.get(value);
                    cv.put(column.a(), str);
                    break;

                case 7:
                    byte[] temp = (byte[]) field.get(value);
                    cv.put(column.a(), temp);
                    break;

                default:
                    break;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns a ContentValues, which is empty when no field has a cg annotation.
     */
    private ContentValues a(Object value, cf table) {
        ContentValues cv = new ContentValues();
        Field[] fields = a(value.getClass(), table.b());

        for (Field field : fields) {
            field.setAccessible(true);
            a(value, field, cv);
        }

        return cv;
    }

    /**
     * Returns the declared fields of the class, or of its superclass when the flag is set.
     */
    private Field[] a(Class<?> cls, boolean version) {
        if (cls == null) {
            return null;
        }
        Field[] fields;
        // When the flag is set, only the fields declared by the direct superclass are used, and
        // the class's own fields are ignored.
        if (version) {
            fields = cls.getSuperclass().getDeclaredFields();
        } else {
            fields = cls.getDeclaredFields();
        }
        return fields;
    }

    private SQLiteDatabase a(boolean isOuter) {
        try {
            // A failure is reported according to isOuter and leaves b unchanged, so callers must
            // check the result for null.
            if (b == null) {
                b = a.getReadableDatabase();
            }
        } catch (Throwable e) {
            if (!isOuter) {
                bx.a(e, "dbs", "grd");
            } else {
                e.printStackTrace();
            }
        }
        return b;
    }

    private SQLiteDatabase b(boolean isOuter) {
        try {
            // A read-only handle is closed and replaced by a writable one, while an open writable
            // handle is reused as it is.
            if (b == null || b.isReadOnly()) {
                if (b != null) {
                    b.close();
                }
                b = a.getWritableDatabase();
            }
        } catch (Throwable e) {
            bx.a(e, "dbs", "gwd");
        }
        return b;
    }

    /**
     * A missing annotation gives null, which callers test with TextUtils.isEmpty and treat as
     * nothing to do.
     */
    private <T> String a(cf table) {
        if (table == null) {
            return null;
        } else {
            return table.a();
        }
    }

    private <T> cf b(Class<T> cls) {
        Annotation annotation = cls.getAnnotation(cf.class);
        if (!a(annotation)) {
            return null;
        } else {
            return (cf) annotation;
        }
    }

    private boolean a(Annotation o) {
        return o != null;
    }

}
