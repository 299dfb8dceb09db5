/*
 * One trie node: its char key, an end flag and a value that are set where a key finishes, children
 * indexed by the next char, and its depth from the root.
 */
package app.text.convert;

import java.util.HashMap;
import java.util.Map;

public class TrieNode<T>
{
  public char key;
  public boolean end;
  public T value;
  public Map<Character, TrieNode<T>> children;
  public int depth = 0;

  /**
   * depth starts at 0 and only addChild raises it to the parent's depth plus one, so the root
   * stays at 0.
   */
  public TrieNode(char paramChar) {
    this.key = paramChar;
    this.children = new HashMap<>();
  }

  /**
   * Gives the key, or key:value when a value is set, for example "a:x".
   */
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder(String.valueOf(this.key));
    if (this.value != null)
    {
      localStringBuilder.append(":");
      localStringBuilder.append(this.value);
    }
    return localStringBuilder.toString();
  }

  /**
   * Always creates a fresh node, replacing any existing child for that char along with its
   * subtree; Trie.insert calls getChild first to avoid this.
   */
  public TrieNode<T> addChild(char paramChar)
  {
    TrieNode localTrieNode = new TrieNode<>(paramChar);
    localTrieNode.depth = (this.depth + 1);
    this.children.put(paramChar, localTrieNode);
    return localTrieNode;
  }

  public TrieNode<T> getChild(char paramChar)
  {
    return this.children.get(Character.valueOf(paramChar));
  }

  public void setValue(T paramT)
  {
    this.value = paramT;
  }

  public T getValue()
  {
    return this.value;
  }

  public void setEnd(boolean paramBoolean)
  {
    this.end = paramBoolean;
  }

  public boolean isEnd()
  {
    return this.end;
  }

  public int getDepth()
  {
    return this.depth;
  }
}
