/*
 * Caches SLF4J loggers by name in a static map so that repeated lookups share one instance.
 */
package id.co.evnotec.tsel.esb.common.audit.model;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuditLogger {

    private static Map<String, Logger> loggers = new HashMap<String, Logger>(9);

    public static Logger getLogger(String key) {
        // A key not yet cached gets a logger from LoggerFactory, which is stored so that later
        // calls return the same object.
        if (!loggers.containsKey(key)) {
            Logger logger = LoggerFactory.getLogger(key);
            loggers.put(key, logger);
        }
        return loggers.get(key);
    }
}
