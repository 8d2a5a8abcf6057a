/*
 * Holds five counters and a flag about a coalition as plain mutable fields, with a constructor
 * that sets them all and a getter and setter for each one.
 */
package simulations.gui.coalitions;

public class CoalitionData {

    private int nbOcc;

    private int maxLength;

    private int currentLength;

    private int seqNbOcc;

    private boolean lastTurn;

    /**
     * Keeps the values as given, with no range or consistency checks between them, for example
     * between currentLength and maxLength.
     */
    public CoalitionData(int nbOcc, int maxLength, int currentLength, int seqNbOcc, boolean lastTurn) {
        this.nbOcc = nbOcc;
        this.maxLength = maxLength;
        this.currentLength = currentLength;
        this.seqNbOcc = seqNbOcc;
        this.lastTurn = lastTurn;
    }

    public int getCurrentLength() {
        return currentLength;
    }

    public void setCurrentLength(int currentLength) {
        this.currentLength = currentLength;
    }

    public boolean isLastTurn() {
        return lastTurn;
    }

    public void setLastTurn(boolean lastTurn) {
        this.lastTurn = lastTurn;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getNbOcc() {
        return nbOcc;
    }

    public void setNbOcc(int nbOcc) {
        this.nbOcc = nbOcc;
    }

    public int getSeqNbOcc() {
        return seqNbOcc;
    }

    public void setSeqNbOcc(int seqNbOcc) {
        this.seqNbOcc = seqNbOcc;
    }


}
