/*
 * Completes coverage for one method after its body is visited. It turns recorded jumps into
 * branches and runs the class analyzer's filter over the method. It then applies the filter's
 * merges, ignores and branch replacements to the instruction map, and counts the rest into a
 * MethodCoverageImpl. flowState carries the jumps and the instruction map built while visiting, so
 * every step depends on super.accept running first. The result is added to the class coverage only
 * if it contains code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jacoco.core.internal.analysis.ClassAnalyzer;
import org.jacoco.core.internal.analysis.Instruction;
import org.jacoco.core.internal.analysis.MethodAnalyzer;
import org.jacoco.core.internal.analysis.MethodCoverageImpl;
import org.jacoco.core.internal.analysis.StringPool;
import org.jacoco.core.internal.flow.LabelInfo;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.MethodNode;

public final class MethodCoverageCollector extends MethodAnalyzer {
   public final ClassAnalyzer classAnalyzer;
   public final String name;
   public final String desc;
   public final String signature;
   public final MethodFlowState flowState;

   public MethodCoverageCollector(ClassAnalyzer classAnalyzer, MethodFlowState builder, String name, String desc, String signature, MethodFlowState flowState) {
      super(builder);
      this.classAnalyzer = classAnalyzer;
      this.name = name;
      this.desc = desc;
      this.signature = signature;
      this.flowState = flowState;
   }

   @Override
   public void accept(MethodNode methodNode, MethodVisitor methodVisitor) {
      // This call must run first, because it visits the method and fills the jumps and
      // instructions read below.
      super.accept(methodNode, methodVisitor);
      ClassAnalyzer analyzer = this.classAnalyzer;
      StringPool stringPool = analyzer.c;
      String pooledName = stringPool.get(this.name);
      String pooledDesc = stringPool.get(this.desc);
      String pooledSignature = stringPool.get(this.signature);
      MethodFlowState state = this.flowState;
      ArrayList jumps = (ArrayList)state.jumps;

      Iterator iterator;
      for(iterator = jumps.iterator(); iterator.hasNext(); ) {
         LabelledInstruction jump = (LabelledInstruction)iterator.next();
         // Each jump becomes a branch from its instruction to the instruction at its label, stored
         // at its recorded branch index.
         jump.instruction.addBranch(LabelInfo.getInstruction(jump.label), jump.index);
      }

      HashMap instructions = (HashMap)state.instructions;
      BranchFilterState filterState = new BranchFilterState(instructions);
      HashMap mergeTargets = (HashMap)filterState.mergeTargets;
      // The filter fills mergeTargets, ignored and branchReplacements in filterState; the loops
      // below apply them.
      analyzer.g.filter(methodNode, analyzer, filterState);
      MethodCoverageImpl coverage = new MethodCoverageImpl(pooledName, pooledDesc, pooledSignature);
      HashSet ignored = (HashSet)filterState.ignored;
      iterator = mergeTargets.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         AbstractInsnNode node = (AbstractInsnNode)entry.getKey();
         Instruction instruction = (Instruction)instructions.get(node);
         AbstractInsnNode target = node;

         // follow the merge chain to its last node
         AbstractInsnNode next;
         // With merges A→B and B→C, target moves A→B→C and stops when C has no entry, so A's
         // counts are merged into C.
         do {
            next = (AbstractInsnNode)mergeTargets.get(target);
         } while(next != null && (target = next) != null);

         ignored.add(node);
         // The source node is ignored so its counts are not reported twice. Its entry is then
         // rewritten to the chain's end for the pass below.
         instructions.put(target, ((Instruction)instructions.get(target)).merge(instruction));
         entry.setValue(target);
      }

      iterator = mergeTargets.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         // This runs as a separate pass after all merges. If D also merged into C later, that
         // merge would replace C's Instruction, so reading it earlier would give A a stale one.
         instructions.put(entry.getKey(), instructions.get(entry.getValue()));
      }

      iterator = ((HashMap)filterState.branchReplacements).entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Set branchNodes = (Set)entry.getValue();
         ArrayList branches = new ArrayList(branchNodes.size());

         Iterator branchIterator;
         // The loop body is empty; the update clause gathers each replacement node's instruction
         // in set iteration order.
         for(branchIterator = branchNodes.iterator(); branchIterator.hasNext(); branches.add(instructions.get(branchIterator.next()))) {
         }

         AbstractInsnNode node = (AbstractInsnNode)entry.getKey();
         instructions.put(node, ((Instruction)instructions.get(node)).replaceBranches(branches));
      }

      int firstLine = -1;
      int lastLine = -1;
      iterator = instructions.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         if (!ignored.contains(entry.getKey())) {
            Instruction instruction = (Instruction)entry.getValue();
            int line = instruction.getLine();
            if (line != -1) {
               if (firstLine > line || lastLine == -1) {
                  firstLine = line;
               }

               if (lastLine < line) {
                  lastLine = line;
               }
            }
         }
      }

      coverage.ensureCapacity(firstLine, lastLine);
      iterator = instructions.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         if (!ignored.contains(entry.getKey())) {
            Instruction instruction = (Instruction)entry.getValue();
            // Ignored nodes are skipped here too, matching the line-range pass above.
            coverage.increment(instruction.getInstructionCounter(), instruction.getBranchCounter(), instruction.getLine());
         }
      }

      // The method counter is incremented every time, but the method is added to the class only
      // when it has code.
      coverage.incrementMethodCounter();
      if (coverage.containsCode()) {
         this.classAnalyzer.a.addMethod(coverage);
      }
   }
}
