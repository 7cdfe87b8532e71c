/*
 * Node in a predicate tree built by PredicateUtils: kind 0 joins two predicates with a
 * short-circuit OR, kind 1 with a short-circuit AND, and kind 2 pairs a Class with a predicate and
 * passes both to IntentSanitizer.Builder.p. Calling and, or or negate on any node wraps it in a
 * new node. So a chain such as p.or(q).and(r) becomes CombinedPredicate(CombinedPredicate(p, q,
 * 0), r, 1), and nothing is evaluated until test is called.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {
    public final int kind;
    /**
     * First operand, which kinds 0 and 1 test first.
     */
    public final Predicate predicate;
    /**
     * Second Predicate for kinds 0 and 1, or the Class for kind 2; test casts it according to
     * kind.
     */
    public final Object operand;

    /**
     * PredicateUtils passes 0 for or and 1 for and.
     */
    public CombinedPredicate(Predicate predicate, Predicate otherPredicate, int kind) {
        this.kind = kind;
        this.predicate = predicate;
        this.operand = otherPredicate;
    }

    public CombinedPredicate(Class cls, Predicate predicate) {
        this.kind = 2;
        this.operand = cls;
        this.predicate = predicate;
    }

    @Override // androidx.core.util.Predicate
    @NonNull
    public final Predicate and(@NonNull Predicate predicate) {
        // The result does not depend on kind: every branch wraps this node as the left side of a
        // new AND node.
        switch (this.kind) {
            case 0:
                return PredicateUtils.andPredicate(this, predicate);
            case 1:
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
            case 1:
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
            case 1:
                return PredicateUtils.orPredicate(this, predicate);
            default:
                return PredicateUtils.orPredicate(this, predicate);
        }
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(@Nullable Object obj) {
        int kind = this.kind;
        Predicate predicate = this.predicate;
        Object operand = this.operand;
        // For the p.or(q).and(r) tree, test(x) runs q only when p is false, and runs r only when p
        // or q was true. Kinds other than 0 and 1 take the default branch, which casts operand to
        // Class.
        switch (kind) {
            case 0:
                return PredicateUtils.testOr(predicate, (Predicate) operand, obj);
            case 1:
                return PredicateUtils.testAnd(predicate, (Predicate) operand, obj);
            default:
                return IntentSanitizer.Builder.p((Class) operand, predicate, obj);
        }
    }
}
