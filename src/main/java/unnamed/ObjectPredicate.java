/*
 * Predicate with two modes chosen by kind: kind 0 tests equality against a stored value, and any
 * other kind negates a stored predicate. PredicateUtils creates kind 0 from isEqualTo and kind 1
 * from negatedPredicate. and, or and negate wrap this object the same way in every mode.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Predicate;

public final class ObjectPredicate implements Predicate {
    public final int kind;
    /**
     * The compared value for kind 0, or the wrapped Predicate for other kinds.
     */
    public final Object value;

    public ObjectPredicate(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    @Override // androidx.core.util.Predicate
    @NonNull
    public final Predicate and(@NonNull Predicate predicate) {
        switch (this.kind) {
            case 0:
                return PredicateUtils.andPredicate(this, predicate);
            default:
                return PredicateUtils.andPredicate(this, predicate);
        }
    }

    @Override // androidx.core.util.Predicate
    @NonNull
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return PredicateUtils.negatedPredicate(this);
            default:
                return PredicateUtils.negatedPredicate(this);
        }
    }

    @Override // androidx.core.util.Predicate
    @NonNull
    public final Predicate or(@NonNull Predicate predicate) {
        switch (this.kind) {
            case 0:
                return PredicateUtils.orPredicate(this, predicate);
            default:
                return PredicateUtils.orPredicate(this, predicate);
        }
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(@Nullable Object obj) {
        boolean result;
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                // Calls equals on the stored value, so that value must be non-null; isEqualTo
                // routes null elsewhere. With value "a", test("a") is true and test(null) is
                // false.
                result = value.equals(obj);
                return result;
            default:
                // If the wrapped predicate returns true for x, this returns false for x, and the
                // reverse.
                result = !((Predicate) value).test(obj);
                return result;
        }
    }
}
