/*
 * Declares the RewardAction type with one nested case, AssignAdRewardFCoin. That case is used
 * through its shared INSTANCE, and its equals, hashCode and toString make it behave as a value
 * with no fields.
 */
package app.rewardads.viewmodel;

public abstract class RewardAction {

    public static final class AssignAdRewardFCoin extends RewardAction {
        public static final AssignAdRewardFCoin INSTANCE = new AssignAdRewardFCoin();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Equality is by class, not by identity. Any AssignAdRewardFCoin equals INSTANCE,
            // including one made with the default public constructor.
            return !(object instanceof AssignAdRewardFCoin) ? false : true;
        }

        @Override
        public final int hashCode() {
            // The fixed hash agrees with equals, because every AssignAdRewardFCoin is equal to
            // every other and so returns the same value.
            return 1556603405;
        }

        @Override
        public final String toString() {
            return "AssignAdRewardFCoin";
        }
    }
}
