/*
 * Immutable holder that groups a JaCoCo analysis Instruction, an ASM Label and an int index, so
 * the three travel as one value.
 */
package unnamed;

import org.jacoco.core.internal.analysis.Instruction;
import org.objectweb.asm.Label;

public final class LabelledInstruction {

    public final Instruction instruction;

    public final Label label;

    public final int index;

    public LabelledInstruction(Instruction inst, Label label, int index) {
        this.instruction = inst;
        this.label = label;
        this.index = index;
    }
}
