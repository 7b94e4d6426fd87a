package unnamed;

import kotlin.Unit;

/** Method references bound to their receiver, by case: 10 AuthManager::onSplashAnimDone, 11 AuthManager::dismissPickerToHome. */
public final class BoundMethodRef extends FunctionRef implements OnSwitchedCallback {
    private final int kind;

    public BoundMethodRef(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        AuthManager auth = (AuthManager) receiver;
        if (kind == 10) {
            auth.onSplashAnimDone();
        } else {
            auth.dismissPickerToHome();
        }
        return Unit.INSTANCE;
    }
}
