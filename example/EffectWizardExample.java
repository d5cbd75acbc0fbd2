// Plays the calling game's part: the smallest in-memory two-player game, a stand-in for the real one.
import java.util.*;
import zalnerel.*;

public class EffectWizardExample implements HotStoneGameTarget {
    /**
     * Mutable stats; toString gives the text step prints, such as "2/3 taunt".
     */
    static class Minion {
        int attack, health;
        boolean taunt;
        Minion(int attack, int health) { this.attack = attack; this.health = health; }
        public String toString() { return attack + "/" + health + (taunt ? " taunt" : ""); }
    }

    /**
     * Never assigned, so it stays 0: forMe aims at player 0 and forOpponent at player 1 throughout
     * main.
     */
    int playerInTurn;
    /**
     * Inner lists are ArrayLists because a minion reaching zero health is removed from them.
     */
    List<List<Minion>> fields = List.of(new ArrayList<>(List.of(new Minion(2, 3))),
            new ArrayList<>(List.of(new Minion(3, 4), new Minion(1, 1))));
    int[] heroHealth = {30, 30};
    /**
     * ArrayDeque.pop takes the head, so player 0 draws Fireball before Frog; popping an empty deck
     * throws NoSuchElementException.
     */
    List<Deque<String>> decks = List.of(new ArrayDeque<>(List.of("Fireball", "Frog")), new ArrayDeque<>(List.of("Ogre")));
    List<List<String>> hands = List.of(new ArrayList<>(), new ArrayList<>());

    public int getThePlayerInTurn() { return playerInTurn; }
    public int getSizeOfField(int p) { return fields.get(p).size(); }
    /**
     * Removal shifts later minions down one index. Example: the opponent's 1/1 at index 1 takes
     * -1, reaches 0 and is removed.
     */
    public void deltaHealthOrRemoveMinion(int p, int i, int delta) {
        if ((fields.get(p).get(i).health += delta) <= 0) fields.get(p).remove(i);
    }
    public void deltaAttackMinion(int p, int i, int delta) { fields.get(p).get(i).attack += delta; }
    public void setTauntCategoryMinion(int p, int i, boolean isTaunt) { fields.get(p).get(i).taunt = isTaunt; }
    public void deltaHealthHero(int p, int delta) { heroHealth[p] += delta; }
    public void drawCard(int p) { hands.get(p).add(decks.get(p).pop()); }

    /**
     * A fresh wizard per call means no player or target choice carries over between steps; state
     * is printed after the effect.
     */
    void step(String what, java.util.function.Consumer<EffectWizard> effect) {
        effect.accept(new EffectWizard(this));
        System.out.println(what);
        for (int p = 0; p < 2; p++) {
            System.out.println("  player " + p + ": hero " + heroHealth[p] + ", field " + fields.get(p) + ", hand " + hands.get(p));
        }
    }

    public static void main(String[] args) {
        EffectWizardExample game = new EffectWizardExample();
        game.step("Start, player 0 in turn", w -> { });
        // The opponent's 3/4 at index 0 becomes 3/2 and stays on the field.
        game.step("Hurt a minion", w -> w.forOpponent().forMinionAt(0).doChangeHealthOrRemove(-2));
        game.step("Kill a minion", w -> w.forOpponent().forMinionAt(1).doChangeHealthOrRemove(-1));
        game.step("Hit a hero", w -> w.forOpponent().forHero().doChangeHealthOrRemove(-3));
        game.step("Set taunt", w -> w.forMe().forMinionAt(0).doSetTauntCategory(true));
        game.step("Change attack", w -> w.forMe().forMinionAt(0).doChangeAttack(2));
        game.step("Draw for me and the opponent", w -> { w.forMe().doDrawCard(); w.forOpponent().doDrawCard(); });
        try {
            // After the kill the opponent's field holds one minion, so index 5 throws
            // IndexOutOfBoundsException, which this RuntimeException catch covers.
            game.step("Minion past the field", w -> w.forOpponent().forMinionAt(5).doChangeAttack(1));
        } catch (RuntimeException e) {
            System.out.println("Caught: " + e.getMessage());
        }
    }
}
