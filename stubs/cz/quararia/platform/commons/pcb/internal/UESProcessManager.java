// Stand-in for the platform's process manager (commons.pcb): a process is the thread it runs on.
package cz.quararia.platform.commons.pcb.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps parameters per process. A thread started from another thread runs a child process of
 * that thread's process and reads the parameters that its ancestors set.
 */
public class UESProcessManager {

  private static final InheritableThreadLocal<ProcessControlBlock> PROCESS =
      new InheritableThreadLocal<>() {
        @Override
        protected ProcessControlBlock initialValue() {
          return new ProcessControlBlock(null);
        }

        @Override
        protected ProcessControlBlock childValue(ProcessControlBlock aParent) {
          return new ProcessControlBlock(aParent);
        }
      };

  /**
   * @return the value from the nearest process, the current one first, that has set the name;
   *         null when none has.
   */
  public <T> T getParameter(String aName, Class<T> aType) {
    for (ProcessControlBlock pcb = PROCESS.get(); pcb != null; pcb = pcb.parent) {
      if (pcb.parameters.containsKey(aName)) {
        return aType.cast(pcb.parameters.get(aName));
      }
    }
    return null;
  }

  /**
   * Sets the parameter in the current process; a null value hides the parent's value.
   */
  public void setParameter(String aName, Object aValue) {
    PROCESS.get().parameters.put(aName, aValue);
  }

  /**
   * Sets a retained parameter; this stand-in stores it as an ordinary one.
   */
  public void setRetainedParameter(String aName, Object aValue) {
    setParameter(aName, aValue);
  }

  /**
   * @return true when the current process has not set the name and an ancestor's value, not
   *         null, is read.
   */
  public boolean isInheritedParameter(String aName) {
    return !PROCESS.get().parameters.containsKey(aName) && getParameter(aName, Object.class) != null;
  }

  /**
   * @return one value per process from the current one to the root, null where that process has
   *         not set the name.
   */
  public <T> List<T> getParameterChain(String aName, Class<T> aType) {
    List<T> chain = new ArrayList<>();
    for (ProcessControlBlock pcb = PROCESS.get(); pcb != null; pcb = pcb.parent) {
      chain.add(aType.cast(pcb.parameters.get(aName)));
    }
    return chain;
  }

  /**
   * A process: its own parameters and its parent.
   */
  private static final class ProcessControlBlock {

    private final Map<String, Object> parameters = Collections.synchronizedMap(new HashMap<>());
    private final ProcessControlBlock parent;

    private ProcessControlBlock(ProcessControlBlock aParent) {
      this.parent = aParent;
    }
  }
}
