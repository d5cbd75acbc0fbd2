/*
 * Checks EffectWizard's chained targeting against a recording fake game. Each test builds wizards
 * over one FakeGame, fires effects and compares the calls that reached the game. A chain picks a
 * player with forMe or forOpponent, then a minion or the hero where the effect needs one, and ends
 * with a do method. Incomplete chains, hero-only misuse and out-of-field indexes must throw before
 * anything is recorded.
 */
package zalnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EffectWizardTest {

    /** Records each effect that reaches the game; the player in turn and the field sizes are set by a test. */
    static class FakeGame implements HotStoneGameTarget {
        int playerInTurn;
        /**
         * Both fields start at three minions, so indexes 0 to 2 pass unless a test shrinks one.
         */
        int[] fieldSizes = {3, 3};
        /**
         * Each entry is the method name followed by its arguments, so assertions check both order
         * and values.
         */
        List<String> calls = new ArrayList<>();

        public int getThePlayerInTurn() { return playerInTurn; }
        public int getSizeOfField(int playerIndex) { return fieldSizes[playerIndex]; }
        public void deltaHealthOrRemoveMinion(int p, int i, int delta) { calls.add("healthMinion " + p + " " + i + " " + delta); }
        public void deltaAttackMinion(int p, int i, int delta) { calls.add("attack " + p + " " + i + " " + delta); }
        public void setTauntCategoryMinion(int p, int i, boolean isTaunt) { calls.add("taunt " + p + " " + i + " " + isTaunt); }
        public void deltaHealthHero(int p, int delta) { calls.add("healthHero " + p + " " + delta); }
        public void drawCard(int p) { calls.add("draw " + p); }
    }

    /**
     * JUnit 4 creates a fresh test instance per test method, so each test starts with an empty
     * call list.
     */
    private final FakeGame game = new FakeGame();

    private EffectWizard wizard() {
        return new EffectWizard(game);
    }

    @Test
    public void forMeAndForOpponentReadThePlayerInTurnWhenChosen() {
        game.playerInTurn = 1;
        EffectWizard me = wizard().forMe().forMinionAt(0);
        EffectWizard opponent = wizard().forOpponent().forMinionAt(0);
        // Changing the turn after choosing shows the wizards kept players 1 and 0 from when they
        // were built, not re-read at the do call.
        game.playerInTurn = 0;
        me.doChangeAttack(1);
        opponent.doChangeAttack(1);
        assertEquals(List.of("attack 1 0 1", "attack 0 0 1"), game.calls);
    }

    @Test
    public void changeHealthReachesMinionOrHero() {
        wizard().forOpponent().forMinionAt(2).doChangeHealthOrRemove(-3);
        wizard().forOpponent().forHero().doChangeHealthOrRemove(-5);
        assertEquals(List.of("healthMinion 1 2 -3", "healthHero 1 -5"), game.calls);
    }

    @Test
    public void setTauntOnMinionButNotOnHero() {
        wizard().forMe().forMinionAt(1).doSetTauntCategory(true);
        // The hero case must throw before any call, so only the minion's taunt is recorded.
        assertThrows(RuntimeException.class, () -> wizard().forMe().forHero().doSetTauntCategory(true));
        assertEquals(List.of("taunt 0 1 true"), game.calls);
    }

    @Test
    public void changeAttackOnMinionButNotOnHero() {
        wizard().forMe().forMinionAt(0).doChangeAttack(2);
        assertThrows(RuntimeException.class, () -> wizard().forMe().forHero().doChangeAttack(2));
        assertEquals(List.of("attack 0 0 2"), game.calls);
    }

    @Test
    public void drawCardNeedsOnlyAPlayer() {
        wizard().forOpponent().doDrawCard();
        assertEquals(List.of("draw 1"), game.calls);
    }

    @Test
    public void incompleteWizardThrowsBeforeReachingTheGame() {
        // Covers a minion with no player, a health change with a player but no target, and a draw
        // with a hero but no player.
        assertThrows(RuntimeException.class, () -> wizard().forMinionAt(0).doChangeHealthOrRemove(-1));
        assertThrows(RuntimeException.class, () -> wizard().forMe().doChangeHealthOrRemove(-1));
        assertThrows(RuntimeException.class, () -> wizard().forHero().doDrawCard());
        assertEquals(List.of(), game.calls);
    }

    @Test
    public void fieldIndexMustBeWithinTheField() {
        // With two minions, -1 and 2 both fall outside, while 1 is the last valid index.
        game.fieldSizes[0] = 2;
        assertThrows(IndexOutOfBoundsException.class, () -> wizard().forMe().forMinionAt(-1).doChangeAttack(1));
        assertThrows(IndexOutOfBoundsException.class, () -> wizard().forMe().forMinionAt(2).doChangeAttack(1));
        wizard().forMe().forMinionAt(1).doChangeAttack(1);
        assertEquals(List.of("attack 0 1 1"), game.calls);
    }

    @Test
    public void nullGameThrowsWhenChoosingAPlayer() {
        // The null game surfaces as soon as a player is chosen, matching the player in turn being
        // read at that point.
        assertThrows(RuntimeException.class, () -> new EffectWizard(null).forMe());
        assertThrows(RuntimeException.class, () -> new EffectWizard(null).forOpponent());
    }
}
