/*
 * Declares the game operations an effect can invoke, addressing players by index and minions by
 * player plus field slot, with deltas applied to current values.
 */
package zalnerel;

public interface HotStoneGameTarget {
    public int getThePlayerInTurn();
    public int getSizeOfField(int playerIndex);
    public void deltaHealthOrRemoveMinion(int playerIndex, int fieldIndex, int delta);
    public void deltaAttackMinion(int playerIndex, int fieldIndex, int delta);

    public void setTauntCategoryMinion(int playerIndex, int fieldIndex, boolean isTaunt);
    public void deltaHealthHero(int playerIndex, int delta);

    public void drawCard(int playerIndex);
}
