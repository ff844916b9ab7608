/*
 * Evaluates the arithmetic operators registered in the constructor. evaluate maps the call name to
 * an Operator through ArgChecker, checks the argument count, resolves each argument through the
 * EvalContext, then builds a new result Value. Numeric cases convert operands with toNumber, while
 * addition switches to string concatenation when either side is undefined or a string.
 */
package app.calc;

import java.util.ArrayList;
import eval.EvalContext;

/**
 * Class that implements different arithmetic functions
 */
public final class ArithmeticFunction extends FunctionBase
{
	/**
	 * Fills the fOperators list inherited from FunctionBase; evaluate has a case for each of these
	 * ten operators.
	 */
	public ArithmeticFunction()
	{
		fOperators.add(Operator.ADD);
		fOperators.add(Operator.DIVIDE);
		fOperators.add(Operator.MODULUS);
		fOperators.add(Operator.MULTIPLY);
		fOperators.add(Operator.NEGATE);
		fOperators.add(Operator.POST_DECREMENT);
		fOperators.add(Operator.POST_INCREMENT);
		fOperators.add(Operator.PRE_DECREMENT);
		fOperators.add(Operator.PRE_INCREMENT);
		fOperators.add(Operator.SUBTRACT);
	}
	
	@Override
	public final Value evaluate(String name, EvalContext context, ArrayList<Value> args)
	{
		switch (ArgChecker.getOperator(name))
		{
		case ADD:
		{
			ArgChecker.checkArgCount(Operator.ADD, 2, args);
			Value val1 = context.resolve(args.get(0));
			Value val2 = context.resolve(args.get(1));
			
			// Concatenation wins if either operand is undefined or a string; only when neither is
			// do both go through toNumber and get summed.
			if (val1 instanceof UndefinedValue || val1 instanceof StringValue ||
				val2 instanceof UndefinedValue || val2 instanceof StringValue)
			{
				return new StringValue(val1.toStringValue() + val2.toStringValue());
			}
			else
			{
				return new NumberValue(val1.toNumber() + val2.toNumber());
			}
		}
		case DIVIDE:
		{
			ArgChecker.checkArgCount(Operator.DIVIDE, 2, args);
			Value val1 = context.resolve(args.get(0));
			Value val2 = context.resolve(args.get(1));
			return new NumberValue(val1.toNumber() / val2.toNumber());
		}
		case MODULUS:
		{
			ArgChecker.checkArgCount(Operator.MODULUS, 2, args);
			Value val1 = context.resolve(args.get(0));
			Value val2 = context.resolve(args.get(1));
			return new NumberValue(val1.toNumber() % val2.toNumber());
		}
		case MULTIPLY:
		{
			ArgChecker.checkArgCount(Operator.MULTIPLY, 2, args);
			Value val1 = context.resolve(args.get(0));
			Value val2 = context.resolve(args.get(1));
			return new NumberValue(val1.toNumber() * val2.toNumber());
		}
		case NEGATE:
		{
			ArgChecker.checkArgCount(Operator.NEGATE, 1, args);
			Value val = context.resolve(args.get(0));
			// Negation multiplies by -1, so 5 becomes -5.
			return new NumberValue(val.toNumber() * -1);
		}
		case PRE_INCREMENT:
		case PRE_DECREMENT:
			// The count is checked by name rather than by a constant because this branch serves
			// two operators.
			ArgChecker.checkArgCount(name, 1, args);		
			// The operand is only evaluated and returned as it is.
			return context.resolve(args.get(0));
		case POST_INCREMENT:
		case POST_DECREMENT:
		{
			// The second operand is resolved only for any effect it has on the context; its value
			// is discarded.
			ArgChecker.checkArgCount(name, 2, args);
			Value val1 = context.resolve(args.get(0));
			Value val2 = context.resolve(args.get(1));
			// Both operands are evaluated; the first one is returned.
			return val1;
		}
		case SUBTRACT:
		{
			ArgChecker.checkArgCount(Operator.SUBTRACT, 2, args);
			Value val1 = context.resolve(args.get(0));
			Value val2 = context.resolve(args.get(1));
			// Subtraction adds the negated second operand: 7 and 3 give 7 + (3 * -1) = 4.
			return new NumberValue(val1.toNumber() + (val2.toNumber() * -1));
		}
		default:
			throwUnsupported(name);
			return null;
		}
	}
}
