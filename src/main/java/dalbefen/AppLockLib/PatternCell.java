package dalbefen.AppLockLib;

/**
 * One cell of the 3x3 pattern grid. Row and column run from 0 to 2; of() hands out one shared
 * instance a cell, so cells compare with ==.
 */
public final class PatternCell {
	private static final PatternCell[][] cells = new PatternCell[3][3];

	static {
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				cells[row][column] = new PatternCell(row, column);
			}
		}
	}

	private final int row;
	private final int column;

	private PatternCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public static PatternCell of(int row, int column) {
		if (row < 0 || row > 2 || column < 0 || column > 2) {
			throw new IllegalArgumentException("row and column must be 0 to 2");
		}
		return cells[row][column];
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}
