/*
 * Engine stand-in: libswigjava.so, a generic JNI-to-Java bridge (not the pipeline engine's
 * library). JNI_OnLoad asks the Java class standin.engine.Dispatcher for the static natives of
 * com.evlalia.swigjava.swigjavaJNI and registers a libffi closure for each. A closure passes its
 * arguments to the dispatcher (primitives as raw bits in a long[], references in an Object[]),
 * which runs the engine stand-in in plain Java, and converts the result back.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux swigjava.c -lffi
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    jint index;
    char ret;           /* return type: one letter of ZBCSIJFDV, or L for a reference */
    char *params;       /* one letter per parameter, same letters */
    ffi_cif cif;
} Native;

static jclass dispatcher, objectClass;
static jmethodID callPrimitive, callReference;

static ffi_type *ffiType(char c) {
    switch (c) {
    case 'Z': return &ffi_type_uint8;
    case 'B': return &ffi_type_sint8;
    case 'C': return &ffi_type_uint16;
    case 'S': return &ffi_type_sint16;
    case 'I': return &ffi_type_sint32;
    case 'J': return &ffi_type_sint64;
    case 'F': return &ffi_type_float;
    case 'D': return &ffi_type_double;
    case 'V': return &ffi_type_void;
    default:  return &ffi_type_pointer;
    }
}

/* args[0] is the JNIEnv*, args[1] the class, then the native's own parameters. */
static void handler(ffi_cif *cif, void *ret, void **args, void *data) {
    Native *n = data;
    JNIEnv *env = *(JNIEnv **) args[0];
    int count = (int) strlen(n->params), nprim = 0, nref = 0;
    jlong bits[count + 1];
    for (int i = 0; i < count; i++)
        if (n->params[i] == 'L') nref++; else nprim++;
    jlongArray prims = (*env)->NewLongArray(env, nprim);
    jobjectArray refs = prims ? (*env)->NewObjectArray(env, nref, objectClass, NULL) : NULL;
    if (!refs) return;
    for (int i = 0, p = 0, r = 0; i < count; i++) {
        void *a = args[i + 2];
        jint f;
        switch (n->params[i]) {
        case 'Z': bits[p++] = *(jboolean *) a; break;
        case 'B': bits[p++] = *(jbyte *) a; break;
        case 'C': bits[p++] = *(jchar *) a; break;
        case 'S': bits[p++] = *(jshort *) a; break;
        case 'I': bits[p++] = *(jint *) a; break;
        case 'J': bits[p++] = *(jlong *) a; break;
        case 'F': memcpy(&f, a, sizeof f); bits[p++] = f; break;
        case 'D': memcpy(&bits[p++], a, sizeof(jlong)); break;
        default: (*env)->SetObjectArrayElement(env, refs, r++, *(jobject *) a);
        }
    }
    (*env)->SetLongArrayRegion(env, prims, 0, nprim, bits);
    if (n->ret == 'L') {
        *(jobject *) ret = (*env)->CallStaticObjectMethod(env, dispatcher, callReference, n->index, prims, refs);
        return;
    }
    jlong r = (*env)->CallStaticLongMethod(env, dispatcher, callPrimitive, n->index, prims, refs);
    jint f = (jint) r;
    switch (n->ret) {   /* narrow integral results fill a whole ffi_arg */
    case 'Z': *(ffi_arg *) ret = (jboolean) r; break;
    case 'B': *(ffi_sarg *) ret = (jbyte) r; break;
    case 'C': *(ffi_arg *) ret = (jchar) r; break;
    case 'S': *(ffi_sarg *) ret = (jshort) r; break;
    case 'I': *(ffi_sarg *) ret = (jint) r; break;
    case 'J': *(jlong *) ret = r; break;
    case 'F': memcpy(ret, &f, sizeof f); break;
    case 'D': memcpy(ret, &r, sizeof r); break;
    }
}

/* Without a pending exception the JVM would only report an unsupported JNI version. */
static jint fail(JNIEnv *env, const char *message) {
    if (!(*env)->ExceptionCheck(env))
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsatisfiedLinkError"), message);
    return JNI_ERR;
}

static char *copyString(JNIEnv *env, jobjectArray names, jsize i) {
    jstring s = (*env)->GetObjectArrayElement(env, names, i);
    const char *utf = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(utf);
    (*env)->ReleaseStringUTFChars(env, s, utf);
    (*env)->DeleteLocalRef(env, s);
    return copy;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_8) != JNI_OK) return JNI_ERR;
    /* FindClass uses the loader of the class that called System.loadLibrary. */
    jclass jni = (*env)->FindClass(env, "com/evlalia/swigjava/swigjavaJNI");
    jclass d = jni ? (*env)->FindClass(env, "standin/engine/Dispatcher") : NULL;
    jclass o = d ? (*env)->FindClass(env, "java/lang/Object") : NULL;
    if (!o) return fail(env, "engine stand-in: swigjavaJNI or standin.engine.Dispatcher not found");
    dispatcher = (*env)->NewGlobalRef(env, d);
    objectClass = (*env)->NewGlobalRef(env, o);
    jmethodID list = (*env)->GetStaticMethodID(env, d, "natives", "(Ljava/lang/Class;)[Ljava/lang/String;");
    callPrimitive = (*env)->GetStaticMethodID(env, d, "callPrimitive", "(I[J[Ljava/lang/Object;)J");
    callReference = (*env)->GetStaticMethodID(env, d, "callReference", "(I[J[Ljava/lang/Object;)Ljava/lang/Object;");
    if (!list || !callPrimitive || !callReference) return fail(env, "engine stand-in: Dispatcher lacks a method");
    /* Three strings per native: name, JNI signature, return letter followed by parameter letters. */
    jobjectArray names = (*env)->CallStaticObjectMethod(env, d, list, jni);
    if ((*env)->ExceptionCheck(env) || !names) return fail(env, "engine stand-in: Dispatcher.natives failed");
    jsize count = (*env)->GetArrayLength(env, names) / 3;
    JNINativeMethod *methods = calloc(count, sizeof *methods);
    for (jsize i = 0; i < count; i++) {
        Native *n = calloc(1, sizeof *n);
        char *codes = copyString(env, names, 3 * i + 2);
        int nparams = (int) strlen(codes) - 1;
        ffi_type **types = calloc(nparams + 2, sizeof *types);
        void *code;
        ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
        n->index = i;
        n->ret = codes[0];
        n->params = codes + 1;
        types[0] = types[1] = &ffi_type_pointer;
        for (int j = 0; j < nparams; j++) types[j + 2] = ffiType(n->params[j]);
        if (!closure || ffi_prep_cif(&n->cif, FFI_DEFAULT_ABI, nparams + 2, ffiType(n->ret), types) != FFI_OK
                || ffi_prep_closure_loc(closure, &n->cif, handler, n, code) != FFI_OK)
            return fail(env, "engine stand-in: libffi could not make a closure");
        methods[i].name = copyString(env, names, 3 * i);
        methods[i].signature = copyString(env, names, 3 * i + 1);
        methods[i].fnPtr = code;
    }
    if ((*env)->RegisterNatives(env, jni, methods, count) != JNI_OK) return fail(env, "engine stand-in: RegisterNatives failed");
    return JNI_VERSION_1_8;
}
