// Engine stand-in (stubs/engine): stands in for the native pipeline engine; not part of the SDK.
package standin.engine;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Engine stand-in: the Java side of the generic bridge in stubs/engine/native/swigjava.c.
 * The native library registers one closure per static native of swigjavaJNI; each closure calls
 * {@link #callPrimitive} or {@link #callReference} with the native's index, its primitive
 * arguments as raw bits and its reference arguments. The call goes to the static method of the
 * same name and parameter types on {@link Engine}; a native the stand-in lacks throws
 * UnsupportedOperationException naming it.
 */
public final class Dispatcher {

	private static final List<Method> natives = new ArrayList<Method>();
	private static Method[] targets;

	private Dispatcher() {
	}

	/**
	 * Called once from JNI_OnLoad: three strings per static native of the given class, its name,
	 * its JNI signature and a return letter followed by one letter per parameter (the JNI
	 * descriptor letter for a primitive or void, L for a reference).
	 */
	static String[] natives(Class<?> jni) {
		List<String> list = new ArrayList<String>();
		for (Method m : jni.getDeclaredMethods()) {
			if (!Modifier.isNative(m.getModifiers()) || !Modifier.isStatic(m.getModifiers())) {
				continue;
			}
			natives.add(m);
			StringBuilder codes = new StringBuilder(letter(m.getReturnType()));
			for (Class<?> p : m.getParameterTypes()) {
				codes.append(letter(p));
			}
			list.add(m.getName());
			list.add(MethodType.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString());
			list.add(codes.toString());
		}
		targets = new Method[natives.size()];
		return list.toArray(new String[0]);
	}

	private static String letter(Class<?> type) {
		return type.isPrimitive() ? type.descriptorString() : "L";
	}

	/** Runs a native whose result is primitive or void; the result travels as raw bits. */
	static long callPrimitive(int index, long[] primitives, Object[] references) throws Throwable {
		Object result = call(index, primitives, references);
		if (result instanceof Boolean) {
			return ((Boolean) result) ? 1 : 0;
		} else if (result instanceof Character) {
			return (Character) result;
		} else if (result instanceof Float) {
			return Float.floatToRawIntBits((Float) result);
		} else if (result instanceof Double) {
			return Double.doubleToRawLongBits((Double) result);
		}
		return result == null ? 0 : ((Number) result).longValue();
	}

	/** Runs a native whose result is a reference. */
	static Object callReference(int index, long[] primitives, Object[] references) throws Throwable {
		return call(index, primitives, references);
	}

	private static Object call(int index, long[] primitives, Object[] references) throws Throwable {
		Method nat = natives.get(index);
		Class<?>[] types = nat.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0, p = 0, r = 0; i < types.length; i++) {
			args[i] = types[i].isPrimitive() ? unpack(types[i], primitives[p++]) : references[r++];
		}
		try {
			return target(index, nat).invoke(null, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private static Object unpack(Class<?> type, long bits) {
		if (type == boolean.class) return bits != 0;
		if (type == byte.class) return (byte) bits;
		if (type == char.class) return (char) bits;
		if (type == short.class) return (short) bits;
		if (type == int.class) return (int) bits;
		if (type == float.class) return Float.intBitsToFloat((int) bits);
		if (type == double.class) return Double.longBitsToDouble(bits);
		return bits;
	}

	private static synchronized Method target(int index, Method nat) {
		if (targets[index] == null) {
			try {
				targets[index] = Engine.class.getMethod(nat.getName(), nat.getParameterTypes());
			} catch (NoSuchMethodException e) {
				throw new UnsupportedOperationException("the engine stand-in does not implement the native "
						+ nat.getName() + MethodType.methodType(nat.getReturnType(), nat.getParameterTypes()));
			}
		}
		return targets[index];
	}
}
