/*
 * Deprecated holder of configuration values keyed by enum constants and backed by a map.
 */
package id.co.evnotec.tsel.esb.common.audit.model;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class AuditConfig {
	private Map<Enum<? extends Object> /*constant*/, Object> configParameters;
	
	public AuditConfig() {
		configParameters = new HashMap<Enum<? extends Object>, Object>(5);
	}
	
	/**
	 * Keeps a reference to the given map rather than a copy, so later changes to that map show
	 * through this object.
	 */
	public AuditConfig(Map<Enum<? extends Object>, Object> configParameters) {
		this.configParameters = configParameters;
	}
	
	public Map<Enum<? extends Object>, Object> getConfigParameters() {
		return configParameters;
	}
	
	/**
	 * Returns null both for an absent key and for a key mapped to null; callers cannot tell these
	 * apart.
	 */
	public Object getParameter(Enum<? extends Object> key){
		if (configParameters.containsKey(key))
			return configParameters.get(key);
		else
			return null;
	}
	
	public void putParameter(Enum<? extends Object> key, Object value){
		configParameters.put(key, value);
	}
}
