// Stand-in for the app's API server (it can't be had): its tables, read from api-data.jsonl and kept in memory.
package org.obvaren.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Data {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** Files the server holds (uploads, downloads), served under files/<name>. */
    public final Map<String, byte[]> files = new HashMap<>();

    /**
     * Reads the JSON Lines data: one record a line, its table named by "t". "{base}" in a line
     * becomes the server's base URL. Taken from the system property mmy.stub.data when set, else
     * from the class path, else from ./stubs/api-data.jsonl. Each record of table "file" becomes a
     * file: its "text" under its "name".
     */
    static Data load(String base) throws IOException {
        String file = System.getProperty("mmy.stub.data");
        InputStream in = file == null ? Data.class.getResourceAsStream("/api-data.jsonl") : null;
        if (in == null) {
            in = new FileInputStream(new File(file == null ? "stubs/api-data.jsonl" : file));
        }
        Data data = new Data();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    JSONObject record = JSON.parseObject(line.replace("{base}", base), Feature.OrderedField);
                    data.table((String) record.remove("t")).add(record);
                }
            }
        }
        for (JSONObject record : data.table("file")) {
            data.files.put(record.getString("name"), record.getString("text").getBytes(StandardCharsets.UTF_8));
        }
        return data;
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The records of a table whose key holds the value (compared as text). */
    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : table(table)) {
            if (String.valueOf(value).equals(record.getString(key))) {
                found.add(record);
            }
        }
        return found;
    }

    public JSONObject find(String table, String key, Object value) {
        List<JSONObject> found = where(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the highest number the table holds under the key. */
    public int nextId(String table, String key) {
        int max = 0;
        for (JSONObject record : table(table)) {
            max = Math.max(max, record.getIntValue(key));
        }
        return max + 1;
    }
}
