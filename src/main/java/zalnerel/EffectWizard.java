/*
 * Targets and applies a card effect through a game interface: callers chain forMe or forOpponent
 * to pick a player, then forMinionAt or forHero to pick a target, then call a do method. Choices
 * stay on the wizard until overwritten, so one wizard can apply several effects to the same
 * target.
 */
package zalnerel;

public class EffectWizard {
    public static String WIZARD_VERSION = "1.0.0";

    // Sentinel values stored in fieldIndex/playerIndex instead of real indices
    private static final int EFFECT_HERO = -424242;
    private static final int EFFECT_ALL = -712;
    /**
     * Marks a player or field index that was never chosen; the do methods refuse to run while it
     * is present.
     */
    private static final int UNSET_INDEX = -94724;

    private HotStoneGameTarget gameTarget;
    private int playerIndex;
    private int fieldIndex;

    public EffectWizard(HotStoneGameTarget gameTarget) {
        this.gameTarget = gameTarget;
        this.fieldIndex = UNSET_INDEX;
        this.playerIndex = UNSET_INDEX;
    }

    public EffectWizard forMe() {
        verifyGameSet();
        this.playerIndex = gameTarget.getThePlayerInTurn();
        return this;
    }

    public EffectWizard forOpponent() {
        verifyGameSet();
        // Assumes two players numbered 0 and 1: player 0 in turn yields 1, and any other value
        // yields 0.
        this.playerIndex = gameTarget.getThePlayerInTurn() == 0 ? 1 : 0;
        return this;
    }

    public EffectWizard forMinionAt(int fieldIndex) {
        // No range check here; the index is validated only when a do method runs.
        this.fieldIndex = fieldIndex;
        return this;
    }

    public EffectWizard forHero() {
        this.fieldIndex = EFFECT_HERO;
        return this;
    }

    public void doChangeHealthOrRemove(int deltaHealth) {
        verifyOrThrowException();
        // Any index other than the hero sentinel has already passed the bounds check and is
        // treated as a minion slot.
        if (fieldIndex == EFFECT_HERO) {
            gameTarget.deltaHealthHero(playerIndex, deltaHealth);
        } else {
            gameTarget.deltaHealthOrRemoveMinion(playerIndex, fieldIndex, deltaHealth);
        }
    }

    public void doSetTauntCategory(boolean isTaunt) {
        verifyOrThrowException();
        if (fieldIndex == EFFECT_HERO) {
            throw new RuntimeException("ERROR: Taunt Category cannot be set on a hero.");
        }
        gameTarget.setTauntCategoryMinion(playerIndex, fieldIndex, isTaunt);
    }

    public void doChangeAttack(int deltaAttack) {
        verifyOrThrowException();
        if (fieldIndex == EFFECT_HERO) {
            throw new RuntimeException("ERROR: Attack cannot be set on a hero.");
        }
        gameTarget.deltaAttackMinion(playerIndex, fieldIndex, deltaAttack);
    }

    public void doDrawCard() {
        // Only the player is required; the field index, even if unset, is ignored.
        if (gameTarget == null || playerIndex == UNSET_INDEX) {
            throw new RuntimeException("ERROR: The effect cannot be execute, as 'game'/'player' is not set " + this);
        }

        gameTarget.drawCard(playerIndex);
    }

    private void verifyOrThrowException() {
        if (gameTarget == null || playerIndex == UNSET_INDEX || fieldIndex == UNSET_INDEX) {
            throw new RuntimeException("ERROR: The effect cannot be execute, as wizard is incomplete: " + this);
        }

        // The hero sentinel is the only negative value allowed through.
        if (fieldIndex < 0 && fieldIndex != EFFECT_HERO) {
            throw new IndexOutOfBoundsException("ERROR: fieldIndex cannot be negative, fieldIndex=" + fieldIndex);
        }
        int fieldSize = gameTarget.getSizeOfField(playerIndex);
        // Valid slots run from 0 to size-1, so with 3 minions index 3 fails; the hero sentinel is
        // negative and always passes this test.
        if (fieldSize <= fieldIndex) {
            throw new IndexOutOfBoundsException("ERROR: fieldIndex=" + fieldIndex + ", but field size of player " + playerIndex + " is only " + fieldSize);
        }

    }

    private void verifyGameSet() {
        if (gameTarget == null) {
            throw new RuntimeException("ERROR: The efffected player cannot be set, as game is null");
        }
    }

    @Override
    public String toString() {
        return "EffectWizard{" +
                "game=" + gameTarget +
                ", playerIndex=" + playerIndex +
                ", fieldIndex=" + fieldIndex +
                '}';
    }
}
