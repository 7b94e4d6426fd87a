package unnamed;

/*
 * Function-type names that the Java code uses, joined to Kotlin's FunctionN through the Callback0..2
 * interfaces of UiAliases.kt (see ComposerBridge). One interface an arity holds the behaviour; the
 * other names of that arity extend it. The app's classes implement the call under different
 * method names (invoke, run, call, apply, a, c); the defaults below hand each name to the others,
 * so whichever one a class writes is the one that runs.
 */

/** Function0 (invoke(), also written as run(), call(), onSwitched()). */
interface OnSwitchedCallback extends Callback0 {
    @Override default Object invoke() { return run(); }
    default Object run() { return call(); }
    default Object call() { return invoke(); }
    default Object onSwitched() { return invoke(); }
}

/** Function0 (short name). */
interface ku0 extends OnSwitchedCallback {}

/** Function0 (also written as complete()). */
interface ValueProducer extends ku0 {
    default Object complete() { return invoke(); }
}

/** Function1 (invoke(x), also written as apply(x) and a(x)). */
interface Clock extends Callback1 {
    @Override default Object invoke(Object p1) { return apply(p1); }
    default Object apply(Object p1) { return a(p1); }
    default Object a(Object p1) { return invoke(p1); }
}

/** Function1 (HomeScreenKt's name). */
interface ValueHandler extends Clock {
}

/** Function2 (also a suspend block, as av0). */
interface SuspendFunction2 extends av0 {
}

/** Function2 (MultiStateLambda's name). */
interface AnyFunction extends SuspendFunction2 {
}

/** A LaunchedEffect block (suspend CoroutineScope.() -> Unit: invoke(scope, continuation)). */
interface EffectBlock extends Callback2 {
}

/** Function3 (invoke(a, b, c), also written as c(a, b, c)). */
interface TriFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    @Override default Object invoke(Object p1, Object p2, Object p3) { return c(p1, p2, p3); }
    default Object c(Object p1, Object p2, Object p3) { return invoke(p1, p2, p3); }
}

/** Function1 (short name). */
interface mu0 extends Clock {
}

/** Function2 (short name; also a suspend block: receiver, continuation). */
interface av0 extends Callback2 {
}

/** Function3 (short name). */
interface bv0 extends TriFunction {
}

/** kotlin.jvm.internal.Lambda, raw as Java's lambda classes extend it (the arity). */
abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    LambdaBase(int arity) { super(arity); }
}
