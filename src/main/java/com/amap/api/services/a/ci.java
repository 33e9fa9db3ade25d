/*
 * Maps annotated Java objects to rows of a SQLite database by reflection. The class's cj
 * annotation supplies the table name and, through its b() flag, whether columns come from the
 * class or its superclass, while each field's ck annotation supplies a column name and a numeric
 * type code. Insert and update turn an object into ContentValues, and query turns each cursor row
 * back into a new object. Every public operation locks on the config object, opens a handle into
 * the shared field b, runs one statement and closes the handle before returning.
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

public class ci {
    /**
     * Source of the database handles; if building it fails in the constructor it stays null, the
     * open calls below then fail inside their try blocks, and every operation returns early or
     * returns an empty list.
     */
    private cl a;
    /**
     * Cache of config instances keyed by their class, filled lazily by the static a(Class) method,
     * so instances built on the same cached config also lock on the same object.
     */
    private static Map<Class<? extends ch>, ch> d = new HashMap<Class<? extends ch>, ch>();
    /**
     * Config passed to the constructor; all public operations synchronize on it, so it must not be
     * null.
     */
    private ch c;
    /**
     * Handle shared by the operations; each operation closes it and sets it back to null when
     * done, so a handle never outlives one call.
     */
    private SQLiteDatabase b;

    // Keeps one shared instance per config class
    public static synchronized ch a(
            Class<? extends ch> dbconfig)
            throws IllegalAccessException, InstantiationException {
        // newInstance needs an accessible no-argument constructor; its exceptions reach the caller
        // and nothing is cached then. Because the method is static synchronized, two threads
        // asking for the same class get the same instance.
        if (d.get(dbconfig) == null) {
            d.put(dbconfig, dbconfig.newInstance());
        }
        return d.get(dbconfig);
    }

    /**
     * Built from the application context rather than the given one, passing config.a(), config.b()
     * and the config itself.
     */
    public ci(Context context, ch config) {
        try {
            a = new cl(context.getApplicationContext(),
                    config.a(), null, config.b(), config);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        this.c = config;
    }

    // Joins the entries into "key = 'value'" conditions linked with "and"
    public static String a(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean isNeedAnd = true;
        for (String item : map.keySet()) {
            if (isNeedAnd) {
                sb.append(item).append(" = ").append("'")
                        .append(String.valueOf(map.get(item)).replace("'", "''")).append("'");
                isNeedAnd = false;
            } else {
                sb.append(" and ").append(item).append(" = ").append("'")
                        .append(String.valueOf(map.get(item)).replace("'", "''")).append("'");
            }
        }
        return sb.toString();
    }

    /**
     * Writes every ck-annotated field of entity into the rows matched by where, which is passed
     * with no bound arguments, so it must already hold its literal values, as built by a(Map).
     * Nothing happens when entity is null or its class carries no table annotation. Errors go to
     * cc_2.a unless isTest is set, in which case they are only printed.
     */
    public <T> void a(String where, Object entity, boolean isTest) {
        synchronized (c) {
            if (entity == null)
                return;
            cj table = b(entity.getClass());
            String tableName = a(table);
            if (TextUtils.isEmpty(tableName))
                return;
            ContentValues values = a(entity, table);
            if (values == null)
                return;
            // A writable handle is needed; b(isTest) replaces a read-only handle left in the
            // shared field.
            SQLiteDatabase db = b(isTest);
            b = db;
            if (db == null)
                return;
            try {
                db.update(tableName, values, where, null);

            } catch (Throwable t) {
                if (!isTest)
                    cc_2.a(t, "dbs", "udd");
                else
                    t.printStackTrace();
            } finally {
                // Closing and clearing here makes the next call open a fresh handle.
                if (b != null) {
                    b.close();
                    b = null;
                }
            }
        }
    }

    public <T> void a(String where, Object entity) {
        a(where, entity, false);
    }

    public <T> void a(T entity) {
        a(entity, false);
    }

    /**
     * Inserts entity as a new row through a writable handle; any failure, including a null entity,
     * is caught and passed to cc_2.a whatever isTest says.
     */
    public <T> void a(T entity, boolean isTest) {
        synchronized (c) {
            SQLiteDatabase db = b(isTest);
            b = db;
            if (db == null) {
                return;
            }
            try {
                a(db, entity);
            } catch (Throwable t) {
                cc_2.a(t, "dbs", "itd");
            } finally {
                if (b != null) {
                    b.close();
                    b = null;
                }
            }
        }
    }

    /**
     * Skips the insert when the class has no table annotation; the row holds one value per
     * ck-annotated field.
     */
    private <T> void a(SQLiteDatabase db, T entity) {
        cj table = b(entity.getClass());
        String tableName = a(table);
        if (TextUtils.isEmpty(tableName))
            return;
        if (entity == null || db == null) {
            return;
        }
        ContentValues values = a(entity, table);
        if (values == null)
            return;
        db.insert(tableName, null, values);
    }

    /**
     * Returns one new object of clazz per row matching where, using a readable handle or the one
     * already open in b. A null where, a missing table annotation or a failed open gives an empty
     * list. If mapping a row throws, the error is reported and the rows read so far are still
     * returned.
     */
    public <T> List<T> a(String where, Class<T> clazz, boolean isTest) {
        synchronized (c) {
            List<T> list = new ArrayList<T>();
            Cursor cursor = null;
            cj table = b(clazz);
            String tableName = a(table);
            if (b == null)
                b = a(isTest);
            if (b == null)
                return list;
            if (TextUtils.isEmpty(tableName))
                return list;
            if (where == null) {
                return list;
            }
            try {
                cursor = b
                        .query(tableName, null, where, null, null, null, null);
                // This early return skips the cleanup at the end, so the handle is closed here.
                if (cursor == null) {
                    b.close();
                    b = null;
                    return list;
                }
                while (cursor.moveToNext()) {
                    list.add(a(cursor, clazz, table));
                }

            } catch (Throwable t) {
                // Cleanup runs here on error; the method then falls through and returns the partly
                // filled list.
                try {
                    if (!isTest)
                        cc_2.a(t, "dbs", "sld");
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable t2) {
                            if (!isTest)
                                cc_2.a(t2, "dbs", "sld");
                        }
                    }
                    try {
                        if (b != null) {
                            b.close();
                            b = null;
                        }
                    } catch (Throwable t3) {
                        if (!isTest)
                            cc_2.a(t3, "dbs", "sld");
                    }
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                    if (!isTest)
                        cc_2.a(t, "dbs", "sld");
                }
            }
            try {
                if (b != null) {
                    b.close();
                    b = null;
                }
            } catch (Throwable t) {
                if (!isTest)
                    cc_2.a(t, "dbs", "sld");
            }
            return list;
        }
    }

    public <T> List<T> a(String where, Class<T> clazz) {
        return a(where, clazz, false);
    }

    /**
     * Builds an object through its declared no-argument constructor, which may be private since it
     * is made accessible, then fills each ck-annotated field from the column named by the
     * annotation. Type codes 1 to 7 select getShort, getInt, getFloat, getDouble, getLong,
     * getString and getBlob; any other code leaves the field at its default value. Exceptions
     * reach the query loop.
     */
    private <T> T a(Cursor cursor, Class<T> clazz, cj table)
            throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        Field[] fields = a(clazz, table.b());
        Constructor<T> cst = clazz.getDeclaredConstructor();
        cst.setAccessible(true);
        T entity = cst.newInstance();
        for (Field field : fields) {
            field.setAccessible(true);
            Annotation target = field.getAnnotation(ck.class);

            if (target == null) {
                continue;
            }

            ck column = (ck) target;
            int columnType = column.b();
            int colIndex = cursor.getColumnIndex(column.a());
            switch (columnType) {
                case 1:
                    field.set(entity, cursor.getShort(colIndex));
                    break;
                case 2:
                    field.set(entity, cursor.getInt(colIndex));
                    break;
                case 3:
                    field.set(entity, cursor.getFloat(colIndex));
                    break;
                case 4:
                    field.set(entity, cursor.getDouble(colIndex));
                    break;
                case 5:
                    field.set(entity, cursor.getLong(colIndex));
                    break;
                case 6:
                    field.set(entity, cursor.getString(colIndex));
                    break;
                case 7:
                    field.set(entity, cursor.getBlob(colIndex));
                    break;
            }
        }
        return entity;

    }

    /**
     * Copies one ck-annotated field into values under its column name, reading it with the getter
     * that matches its type code; unannotated fields and unknown codes add nothing. The primitive
     * getters throw IllegalArgumentException, not caught here, when the field's declared type
     * cannot be widened to the requested one, for example a long field read with code 2.
     */
    private void a(Object entity, Field field, ContentValues values) {

        Annotation target = field.getAnnotation(ck.class);

        if (target == null) {
            return;
        }

        ck column = (ck) target;
        switch (column.b()) {
            case 1:
                try {
                    short shortValue = field.getShort(entity);
                    values.put(column.a(), shortValue);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    int intValue = field.getInt(entity);
                    values.put(column.a(), intValue);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    float floatValue = field.getFloat(entity);
                    values.put(column.a(), floatValue);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                break;
            case 4:
                try {
                    double doubleValue = field.getDouble(entity);
                    values.put(column.a(), doubleValue);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                break;
            case 5:
                try {
                    long longValue = field.getLong(entity);
                    values.put(column.a(), longValue);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                break;
            case 6:
                try {
                    String stringValue = (String) field.get(entity);
                    values.put(column.a(), stringValue);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                break;
            case 7:
                try {
                    byte[] byteValue = (byte[]) field.get(entity);
                    values.put(column.a(), byteValue);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;
        }

    }

    /**
     * Collects every annotated field of entity into one ContentValues; fields are made accessible
     * first so private ones can be read.
     */
    private ContentValues a(Object entity, cj table) {
        ContentValues values = new ContentValues();
        Field[] fields = a(entity.getClass(), table.b());
        for (Field field : fields) {
            field.setAccessible(true);
            a(entity, field, values);
        }

        return values;
    }

    // When the flag is set, the columns are declared on the superclass
    private Field[] a(Class<?> clazz, boolean flag) {
        if (clazz == null)
            return null;
        return flag ? clazz.getSuperclass().getDeclaredFields() : clazz
                .getDeclaredFields();
    }

    /**
     * Returns the shared handle, opening a readable one only when none is open; when opening fails
     * it returns null.
     */
    private SQLiteDatabase a(boolean isTest) {
        try {
            if (b == null) {
                b = a.getReadableDatabase();
            }
        } catch (Throwable e) {
            if (!isTest)
                cc_2.a(e, "dbs", "grd");
            else
                e.printStackTrace();
        }
        return b;
    }

    /**
     * Opens a writable handle when none is open or the open one is read-only, closing the
     * read-only one first so it is not left open. Errors always go to cc_2.a, and whatever b then
     * holds is returned.
     */
    private SQLiteDatabase b(boolean isTest) {
        try {
            if (b == null || b.isReadOnly()) {
                if (b != null) {
                    b.close();
                }
                b = a.getWritableDatabase();
            }
        } catch (Throwable e) {
            cc_2.a(e, "dbs", "gwd");
        }
        return b;
    }

    private <T> String a(cj table) {
        if (table == null) {
            return null;
        }
        return table.a();
    }

    /**
     * Returns the class's cj annotation, or null when the class carries none; a null result makes
     * every operation skip its work.
     */
    private <T> cj b(Class<T> entity) {
        Annotation annotation = entity.getAnnotation(cj.class);
        if (!a(annotation)) {
            return null;
        }

        return (cj) annotation;
    }

    private boolean a(Annotation annotation) {
        return annotation != null;
    }
}
