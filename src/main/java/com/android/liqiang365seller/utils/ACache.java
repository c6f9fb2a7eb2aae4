/*
 * Gives one cache per cache directory through get(Context): an in-memory map backed by one
 * serialized file per key. Writes go to memory first and then try to serialize an Entry to a file
 * named after the key's hash code; reads check memory, fall back to the file, and drop entries
 * whose deadline has passed. Every method that touches the map or files runs synchronized on the
 * instance, and the static get guards the instance registry.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的键值缓存（表单暂存用）：值保存在内存，并尽量写到 cacheDir/ACache 下（值可序列化时），
 * 进程重启后仍可读取。可设置保存秒数，过期后读取返回 null 并删除。
 * 同一个 key 后写的值覆盖先写的值，不分字符串和对象。
 */
public class ACache {
    /**
     * Keyed by the directory's absolute path, so callers with the same cache directory share one
     * instance and one memory map.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;
    private final Map<String, Entry> memory = new HashMap<>();

    /** 一条缓存：值和过期时间（毫秒时间戳，0 表示不过期） */
    private static class Entry implements Serializable {
        private static final long serialVersionUID = 1L;
        final Object value;
        /**
         * Example: saveTime 60 at time t gives t + 60000.
         */
        final long deadline;

        Entry(Object value, long deadline) {
            this.value = value;
            this.deadline = deadline;
        }

        boolean isExpired() {
            // Checked only when a value is read, so expired files stay on disk until then.
            return deadline > 0 && System.currentTimeMillis() > deadline;
        }
    }

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        String key = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        putEntry(key, value, 0);
    }

    /** @param saveTime 保存秒数 */
    public void put(String key, String value, int saveTime) {
        putEntry(key, value, saveTime);
    }

    public void put(String key, Serializable value) {
        putEntry(key, value, 0);
    }

    /** @param saveTime 保存秒数 */
    public void put(String key, Serializable value, int saveTime) {
        putEntry(key, value, saveTime);
    }

    /** 读取字符串；存的是其它对象时返回它的 toString()；没有或已过期返回 null */
    public String getAsString(String key) {
        Object value = getValue(key);
        // A value stored with put(key, Serializable) comes back as its toString text.
        return value == null ? null : value.toString();
    }

    /** 读取对象；没有或已过期返回 null */
    public Object getAsObject(String key) {
        return getValue(key);
    }

    public synchronized boolean remove(String key) {
        memory.remove(key);
        // Returns whether a file was deleted, so false for a key that lived only in memory or was
        // absent.
        return fileOf(key).delete();
    }

    /** 清空全部缓存 */
    public synchronized void clear() {
        memory.clear();
        // listFiles returns null when the directory is missing or cannot be listed.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private synchronized void putEntry(String key, Object value, int saveTime) {
        // A null value deletes the key instead of storing it.
        if (value == null) {
            remove(key);
            return;
        }
        // saveTime * 1000L is computed as a long, so large second counts do not overflow int; 0 or
        // a negative value means no expiry.
        long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        Entry entry = new Entry(value, deadline);
        memory.put(key, entry);
        // Writing the whole Entry keeps the deadline with the value, so expiry still applies after
        // a restart.
        File file = fileOf(key);
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(entry);
        } catch (Exception e) {
            // 值不能序列化时只保存在内存
            file.delete();
        } finally {
            closeQuietly(out);
        }
    }

    private synchronized Object getValue(String key) {
        // Memory takes priority; the file is read only when the map has no entry, as after a
        // process restart.
        Entry entry = memory.get(key);
        if (entry == null) {
            entry = readFile(key);
            if (entry != null) {
                // Caching the result avoids deserializing the file again on the next read.
                memory.put(key, entry);
            }
        }
        if (entry == null) {
            return null;
        }
        if (entry.isExpired()) {
            // Expired entries are removed from both memory and disk before null is returned.
            remove(key);
            return null;
        }
        return entry.value;
    }

    private Entry readFile(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return (Entry) in.readObject();
        } catch (Exception e) {
            // Unreadable or incompatible files are treated as absent.
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private File fileOf(String key) {
        // The key's hash code gives a file name that is valid whatever characters the key
        // contains.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
