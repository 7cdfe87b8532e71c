/*
 * Builds and evaluates predicate trees: andPredicate, orPredicate and negatedPredicate create
 * CombinedPredicate and ObjectPredicate nodes, whose test methods call back into testAnd and
 * testOr here. isEqualTo sends a null value to a different predicate class, so an ObjectPredicate
 * of kind 0 never holds null.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class PredicateUtils<T> {
    @SuppressLint({"MissingNullability"})
    public static Predicate andPredicate(Predicate predicate, @SuppressLint({"MissingNullability"}) Predicate predicate2) {
        // Only the second predicate is checked here; a null first predicate is accepted and fails
        // only when test is called.
        Objects.requireNonNull(predicate2);
        return new CombinedPredicate(predicate, predicate2, 1);
    }

    @SuppressLint({"MissingNullability"})
    public static Predicate negatedPredicate(Predicate predicate) {
        return new ObjectPredicate(predicate, 1);
    }

    @SuppressLint({"MissingNullability"})
    public static Predicate orPredicate(Predicate predicate, @SuppressLint({"MissingNullability"}) Predicate predicate2) {
        Objects.requireNonNull(predicate2);
        return new CombinedPredicate(predicate, predicate2, 0);
    }

    public static boolean testAnd(Predicate predicate, Predicate predicate2, Object obj) {
        // Stops at the first false: if predicate rejects obj, predicate2 is never called.
        return predicate.test(obj) && predicate2.test(obj);
    }

    public static boolean testNegated(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    public static boolean testOr(Predicate predicate, Predicate predicate2, Object obj) {
        // Stops at the first true: if predicate accepts obj, predicate2 is never called.
        return predicate.test(obj) || predicate2.test(obj);
    }

    @SuppressLint({"MissingNullability"})
    public static <T> Predicate<T> isEqualTo(@SuppressLint({"MissingNullability"}) Object obj) {
        if (obj == null) {
            return new IndexedPredicate(11);
        }
        return new ObjectPredicate(obj, 0);
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        // Calls equals on obj, so obj must be non-null.
        return obj.equals(obj2);
    }

    @SuppressLint({"MissingNullability"})
    public static <T> Predicate<T> negate(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // Defers to the predicate's own negate; for the classes here, that returns an
        // ObjectPredicate of kind 1.
        return (Predicate<T>) predicate.negate();
    }
}
