// Stand-in for LitePal's storage core (LitePal is not served): a small reflective mapper of
// LitePalSupport entities over Android's SQLiteDatabase, used by LitePal, FluentQuery and
// LitePalSupport. A class maps to the table of its simple name; its fields of simple types map to
// columns of the same names (an int/long field "id" is the row id); a field whose type is another
// entity is a many-to-one link stored in "<type>_id"; a List of another entity is the one-to-many
// side of that link. Tables are created when first used. Values always travel as bound arguments.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike LitePal, which opens the database named in assets/litepal.xml and creates the tables of
 * the classes listed there, this stub always uses litepal.db and creates each table only when its
 * class is first used.
 */
public final class DataHandler {

    private static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> created = new HashSet<>();

    private DataHandler() {
    }

    /** Remembers the application; the database is opened on first use. */
    public static synchronized void initialize(Context appContext) {
        Context app = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        if (app != context) {
            if (database != null && database.isOpen()) {
                database.close();
            }
            database = null;
            created.clear();
            context = app;
        }
    }

    private static SQLiteDatabase db() {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    // ---- mapping ----------------------------------------------------------------------------

    public static String tableName(Class<?> type) {
        return type.getSimpleName();
    }

    private static String foreignKey(Class<?> type) {
        return type.getSimpleName().toLowerCase() + "_id";
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Only primitives, boxed numbers, Boolean, Character and String become columns in this stub;
     * LitePal also maps java.util.Date and byte[] fields, which are skipped here and so are
     * neither stored nor loaded.
     */
    private static boolean isSimple(Class<?> t) {
        return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class || t == Character.class;
    }

    private static boolean isIdField(Field f) {
        return f.getName().equalsIgnoreCase("id") && (f.getType() == int.class || f.getType() == long.class
                || f.getType() == Integer.class || f.getType() == Long.class);
    }

    private static boolean isEntity(Class<?> t) {
        return LitePalSupport.class.isAssignableFrom(t);
    }

    /** The entity class held by a List field, or null when the field is not a one-to-many link. */
    private static Class<?> listEntity(Field f) {
        if (!Collection.class.isAssignableFrom(f.getType())) return null;
        Type g = f.getGenericType();
        if (g instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) g).getActualTypeArguments();
            if (args.length == 1 && args[0] instanceof Class && isEntity((Class<?>) args[0])) {
                return (Class<?>) args[0];
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "real";
        return "integer";
    }

    /** Creates the table of the class if needed, and the key columns its one-to-many links need. */
    static void ensureTable(Class<?> type) {
        if (created.contains(type)) return;
        created.add(type);
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a simple field added to
        // an entity later gets no column in this stub, and load then leaves that field unset;
        // LitePal adds such columns when the version in litepal.xml is raised.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type))
                .append(" (id integer primary key autoincrement");
        List<Class<?>> children = new ArrayList<>();
        for (Field f : fields(type)) {
            if (isIdField(f)) continue;
            Class<?> t = f.getType();
            if (isSimple(t)) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(t));
                Column column = f.getAnnotation(Column.class);
                if (column != null && column.unique()) sql.append(" unique");
            } else if (isEntity(t)) {
                sql.append(", ").append(foreignKey(t)).append(" integer");
            } else if (listEntity(f) != null) {
                children.add(listEntity(f));
            }
        }
        sql.append(')');
        db().execSQL(sql.toString());
        for (Class<?> child : children) {
            ensureTable(child);
            if (!columns(child).contains(foreignKey(type))) {
                db().execSQL("ALTER TABLE " + tableName(child) + " ADD COLUMN " + foreignKey(type) + " integer");
            }
        }
    }

    private static Set<String> columns(Class<?> type) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db().rawQuery("PRAGMA table_info(" + tableName(type) + ")", null)) {
            int idx = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) names.add(c.getString(idx).toLowerCase());
        }
        return names;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof String) values.put(key, (String) v);
        else if (v instanceof Integer) values.put(key, (Integer) v);
        else if (v instanceof Long) values.put(key, (Long) v);
        else if (v instanceof Short) values.put(key, (Short) v);
        else if (v instanceof Byte) values.put(key, (Byte) v);
        else if (v instanceof Boolean) values.put(key, ((Boolean) v) ? 1 : 0);
        else if (v instanceof Float) values.put(key, (Float) v);
        else if (v instanceof Double) values.put(key, (Double) v);
        else values.put(key, String.valueOf(v));
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) return null;
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s.isEmpty() ? null : s.charAt(0);
        }
        return null;
    }

    private static void setId(LitePalSupport obj, long id) {
        obj.baseObjId = id;
        for (Field f : fields(obj.getClass())) {
            if (!isIdField(f)) continue;
            try {
                if (f.getType() == int.class || f.getType() == Integer.class) f.set(obj, (int) id);
                else f.set(obj, id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].isEmpty() ? null : conditions[0];
    }

    // ---- writing ----------------------------------------------------------------------------

    static synchronized boolean save(LitePalSupport obj) {
        Class<?> type = obj.getClass();
        ensureTable(type);
        ContentValues values = new ContentValues();
        List<Field> oneToMany = new ArrayList<>();
        try {
            for (Field f : fields(type)) {
                if (isIdField(f)) continue;
                Class<?> t = f.getType();
                if (isSimple(t)) {
                    put(values, f.getName(), f.get(obj));
                } else if (isEntity(t)) {
                    LitePalSupport other = (LitePalSupport) f.get(obj);
                    if (other != null && other.isSaved()) values.put(foreignKey(t), other.baseObjId);
                } else if (listEntity(f) != null) {
                    oneToMany.add(f);
                }
            }
            SQLiteDatabase db = db();
            if (obj.isSaved()) {
                db.update(tableName(type), values, "id = ?", new String[]{String.valueOf(obj.baseObjId)});
            } else {
                setId(obj, db.insertOrThrow(tableName(type), null, values));
            }
            for (Field f : oneToMany) {
                Collection<?> children = (Collection<?>) f.get(obj);
                if (children == null) continue;
                for (Object child : children) {
                    if (child == null || !((LitePalSupport) child).isSaved()) continue;
                    ContentValues link = new ContentValues();
                    link.put(foreignKey(type), obj.baseObjId);
                    db.update(tableName(child.getClass()), link, "id = ?", new String[]{String.valueOf(((LitePalSupport) child).baseObjId)});
                }
            }
            return true;
        } catch (SQLException e) {
            return false;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized boolean saveOrUpdate(LitePalSupport obj, String[] conditions) {
        if (where(conditions) == null) return save(obj);
        Class<?> type = obj.getClass();
        ensureTable(type);
        List<Long> ids = new ArrayList<>();
        try (Cursor c = db().query(tableName(type), new String[]{"id"}, where(conditions), args(conditions), null, null, "id")) {
            while (c.moveToNext()) ids.add(c.getLong(0));
        }
        if (ids.isEmpty()) return save(obj);
        boolean ok = true;
        for (long id : ids) {
            setId(obj, id);
            ok &= save(obj);
        }
        return ok;
    }

    public static synchronized int updateAll(Class<?> type, ContentValues values, String... conditions) {
        ensureTable(type);
        return db().update(tableName(type), values, where(conditions), args(conditions));
    }

    /** Deletes the matching rows and the rows of its one-to-many links that point at them. */
    public static synchronized int deleteAll(Class<?> type, String... conditions) {
        ensureTable(type);
        String where = where(conditions);
        String[] args = args(conditions);
        for (Field f : fields(type)) {
            Class<?> child = listEntity(f);
            if (child == null) continue;
            String sub = "SELECT id FROM " + tableName(type) + (where == null ? "" : " WHERE " + where);
            db().delete(tableName(child), foreignKey(type) + " IN (" + sub + ")", args);
        }
        return db().delete(tableName(type), where, args);
    }

    // ---- reading ----------------------------------------------------------------------------

    public static synchronized <T> List<T> find(Class<T> type, String[] conditions, String orderBy, String limit,
                                                String offset, boolean eager) {
        ensureTable(type);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(tableName(type));
        if (where(conditions) != null) sql.append(" WHERE ").append(where(conditions));
        if (orderBy != null) sql.append(" ORDER BY ").append(orderBy);
        if (limit != null) sql.append(" LIMIT ").append(Integer.parseInt(limit.trim()));
        if (offset != null) {
            if (limit == null) sql.append(" LIMIT -1");
            sql.append(" OFFSET ").append(Integer.parseInt(offset.trim()));
        }
        List<T> result = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql.toString(), args(conditions))) {
            while (c.moveToNext()) {
                result.add(load(type, c, eager));
            }
        }
        return result;
    }

    private static <T> T load(Class<T> type, Cursor c, boolean eager) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T obj = constructor.newInstance();
            long id = c.getLong(c.getColumnIndexOrThrow("id"));
            setId((LitePalSupport) obj, id);
            for (Field f : fields(type)) {
                if (isIdField(f)) continue;
                Class<?> t = f.getType();
                if (isSimple(t)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0) continue;
                    Object v = read(c, i, t);
                    if (v != null || !t.isPrimitive()) f.set(obj, v);
                } else if (eager && isEntity(t)) {
                    int i = c.getColumnIndex(foreignKey(t));
                    if (i < 0 || c.isNull(i)) continue;
                    List<?> parent = find(t, new String[]{"id = ?", String.valueOf(c.getLong(i))}, null, null, null, false);
                    if (!parent.isEmpty()) f.set(obj, parent.get(0));
                } else if (eager && listEntity(f) != null) {
                    Class<?> child = listEntity(f);
                    ensureTable(child);
                    List<?> children = find(child, new String[]{foreignKey(type) + " = ?", String.valueOf(id)}, "id", null, null, false);
                    f.set(obj, new ArrayList<>(children));
                }
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + type.getName(), e);
        }
    }

    public static synchronized int count(Class<?> type, String[] conditions) {
        ensureTable(type);
        String sql = "SELECT count(1) FROM " + tableName(type) + (where(conditions) == null ? "" : " WHERE " + where(conditions));
        try (Cursor c = db().rawQuery(sql, args(conditions))) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
