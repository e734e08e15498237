/**
 * A numerator over a denominator; getValue divides them in double arithmetic.
 */
public class Fraction {
	int numerator;
	int denominator;

	public Fraction(int numerator, int denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public double getValue() {
		return numerator / (double) denominator;
	}
}
