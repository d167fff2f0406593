/*
 * Stand-in for the engine's selector: calls a public method by its signature, such as
 * "addSweet(float,int)", with the elapsed time as each float argument and the rest from args.
 */
package com.wiyun.engine.utils;

import java.lang.reflect.Method;

public class TargetSelector {
	final Object target;
	final Object[] args;
	final Method method;

	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		this.args = args.clone();
		String[] names = signature.substring(signature.indexOf('(') + 1, signature.length() - 1).split(",");
		Class<?>[] types = new Class<?>[names.length];
		for (int i = 0; i < names.length; i++) {
			types[i] = names[i].trim().equals("float") ? float.class : int.class;
		}
		try {
			method = target.getClass().getMethod(signature.substring(0, signature.indexOf('(')), types);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(signature, e);
		}
	}

	public void invoke(float elapsed) {
		Object[] values = args.clone();
		for (int i = 0; i < values.length; i++) {
			if (method.getParameterTypes()[i] == float.class) {
				values[i] = elapsed;
			}
		}
		try {
			method.invoke(target, values);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(method.getName(), e);
		}
	}
}
